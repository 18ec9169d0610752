/*
 * Binds TikTok gallery rows, and when mIsAddHeaderView is set, draws the row at adapter position 0
 * as a design-label panel instead of a video card. Both layouts live in one item view, and each
 * branch toggles both of them. Header rows take their labels from the item's mBean, and card rows
 * take their content from the item and its douYinDTO.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.adapter

import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.databinding.ItemCameraTiktokGalleryBinding
import com.talravel.aidata.mvp.zhikuan.camera.model.CameraTiktokGalleryBean
import com.talravel.aidata.mvp.zhikuan.camera.view.dialog.CameraShowDesignItemDialog
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.network.support.ApiConstants

class CameraTiktokGalleryAdapter(val mFragment: Fragment) :
    BaseQuickAdapter<CameraTiktokGalleryBean, BaseViewHolder>(R.layout.item_camera_tiktok_gallery) {

    /**
     * When false, every row, position 0 included, is bound as a video card.
     */
    var mIsAddHeaderView: Boolean = false //是否是添加了headerView

    override fun convert(helper: BaseViewHolder, item: CameraTiktokGalleryBean) {
        val binding = ItemCameraTiktokGalleryBinding.bind(helper.itemView)
        if (mIsAddHeaderView && helper.adapterPosition == 0) {
            //如果是添加了headerView,并且是第一个item则当作header处理
            binding.mCl.visibility = View.GONE
            binding.mClPicDesign.root.visibility = View.VISIBLE
            // A recycled holder keeps its nested layout manager and adapter, so they are created
            // only the first time this view shows the header.
            if(binding.mClPicDesign.mRvList.layoutManager == null) {
                binding.mClPicDesign.mRvList.layoutManager = LinearLayoutManager(mFragment.context)
                val designAdapter =
                    CameraDesignAdapter(mFragment, R.layout.item_camera_list_label_design)
                designAdapter.mPlatformId = ApiConstants.PLATFORM_ID_TIKTOK
                binding.mClPicDesign.mRvList.adapter = designAdapter
            }
            // Wraps the item's final labels so the same object can be formatted here and passed to
            // the full-list dialog.
            val labelBoxBean = PictureDetailBean.BoxLabelRet()
            labelBoxBean.finalLabelArray =
                item.mBean?.finalLabelArray

            val formatLabelList = AppUtils.formatLabelList(labelBoxBean)
            val sortLabel = AppUtils.sortLabel(formatLabelList)
            Log.d("final", "${labelBoxBean.finalLabelArray}")
            (binding.mClPicDesign.mRvList.adapter as CameraDesignAdapter).setNewData(if (sortLabel.size > 5) sortLabel.subList(0, 5) else sortLabel)
            // The listener is replaced on every bind and captures this bind's labelBoxBean.
            binding.mClPicDesign.mTvShowAll.setOnClickListener {
                CameraShowDesignItemDialog(
                    mFragment.requireContext(),
                    mFragment,
                    labelBoxBean
                )
                    .also {
                        it.initRv(18)
                        it.show()
                    }
            }

        } else {
            // Hides the header panel, which a recycled holder may still be showing from position
            // 0.
            binding.mCl.visibility = View.VISIBLE
            binding.mClPicDesign.root.visibility = View.GONE
            //封面
            GlideUtil.loadImage(item.coverUrl, binding.mIvCover)

            binding.tvTitle.text = item.title

            binding.tvName.text = item.streamerName

            // A missing douYinDTO passes null to formatLikeTotalNumber, and each count gets its
            // fixed Chinese prefix.
            binding.tvLikeNum.text = "点赞 " + AppUtils.formatLikeTotalNumber(item.douYinDTO?.likeNum)

            binding.tvCommentsNum.text = "评论 " + AppUtils.formatLikeTotalNumber(item.douYinDTO?.commentNum)

            binding.tvCollectNum.text =
                "收藏 " + AppUtils.formatLikeTotalNumber(item.douYinDTO?.collectNum)

            binding.tvForwardNum.text =
                "转发 " + AppUtils.formatLikeTotalNumber(item.douYinDTO?.forwardNum)

        }

    }

}
