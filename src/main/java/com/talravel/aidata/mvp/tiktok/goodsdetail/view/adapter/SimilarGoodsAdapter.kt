/*
 * Binds the similar-goods grid, where each cell is a half-width goods card with cover, title,
 * shop, a price whose currency sign and last two characters are shrunk, and tags chosen by mType.
 * When mIsAddHeaderView is set, position 0 becomes a header listing the searched image's design
 * labels, drawn in the design container embedded in the same item layout. Holders are recycled
 * between the two roles, so each branch resets the visibility the other one changes.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.view.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.View

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.databinding.HeaderPicSearchDesignItemBinding
import com.talravel.aidata.databinding.ItemTiktokGoodsBinding
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokSimilarGoodsBean
import com.talravel.aidata.mvp.tiktok.search.view.adapter.BaseTiktokAdapter
import com.talravel.aidata.mvp.zhikuan.camera.view.adapter.CameraDesignAdapter
import com.talravel.aidata.mvp.zhikuan.camera.view.dialog.CameraShowDesignItemDialog
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.network.support.ApiConstants

class SimilarGoodsAdapter(fragment: Fragment) : BaseTiktokAdapter<TiktokSimilarGoodsBean, BaseViewHolder>(R.layout.item_tiktok_goods){
    var mIsAddHeaderView: Boolean = false
    var mType = "1"
    var mFragment: Fragment = fragment

    override fun convert(helper: BaseViewHolder, item: TiktokSimilarGoodsBean) {
        val bind = ItemTiktokGoodsBinding.bind(helper.itemView)
        val bindHeader = HeaderPicSearchDesignItemBinding.bind(bind.mDesignItemContainer.root)
        // The first item acts as a header showing the design labels of the searched image
        if (mIsAddHeaderView && helper.adapterPosition == 0) {
            bindHeader.mClDesign.visibility = View.VISIBLE
            // mCl also holds the design block, so only the card's own views are hidden here.
            listOf(bind.mIvCover, bind.mTvGoodsName, bind.mTvPrice, bind.mTvHostName, bind.mTvTagOne, bind.mTvTagTwo)
                .forEach { it.visibility = View.GONE }
            // The inner layout manager and CameraDesignAdapter are created only the first time a
            // holder becomes the header, then kept on that holder.
            if (bindHeader.mRvList.layoutManager == null) {
                bindHeader.mRvList.layoutManager = LinearLayoutManager(mFragment.context)
                val adapter = CameraDesignAdapter(mFragment, R.layout.item_camera_list_label_design).apply {
                    mPlatformId = ApiConstants.PLATFORM_ID_TIKTOK
                }
                bindHeader.mRvList.adapter = adapter
            }
            // The labels are wrapped once, so the same object feeds the formatting helpers and the
            // show-all dialog.
            val labelBean = PictureDetailBean.BoxLabelRet().apply {
                finalLabelArray = item.mBean?.finalLabelArray
            }
            val labelMap = AppUtils.formatLabelList(labelBean)
            // At most five sorted labels appear inline; with eight, the first five show and the
            // show-all dialog receives the full set.
            val labelList = AppUtils.sortLabel(labelMap)
            (bindHeader.mRvList.adapter as CameraDesignAdapter).setNewData(if (labelList.size > 5) labelList.subList(0, 5) else labelList)
            bindHeader.mTvShowAll.setOnClickListener {
                val dialog = CameraShowDesignItemDialog(mFragment.requireContext(), mFragment, labelBean)
                dialog.initRv(18)
                dialog.show()
            }
            // Returning skips the card binding below, so this call sets no price, tags or card
            // width.
            return
        }else {
            // Restores what an earlier header bind may have hidden on this recycled holder.
            bind.mCl.visibility = View.VISIBLE
            bindHeader.mClDesign.visibility = View.GONE
            bind.mIvCover.visibility = View.VISIBLE
            bind.mTvGoodsName.visibility = View.VISIBLE
            bind.mTvPrice.visibility = View.VISIBLE
        }
        val layoutParams = bind.mCl.layoutParams
        // Two cards share the screen width minus 15dp; on a 1080px screen where 15dp is 45px, each
        // card is (1080 - 45) / 2 = 517px.
        layoutParams?.width = (AppUtils.getScreenWidth() - AppUtils.dp2px(15f))/2
        bind.mCl.layoutParams = layoutParams
        GlideUtil.loadImage(item.picUrl, bind.mIvCover)
        bind.mTvGoodsName.text = item.goodsTitle
        bind.mTvHostName.text = item.shopName
        bind.mTvHostName.visibility = View.VISIBLE
        bind.mTvTagOne.visibility = View.VISIBLE
        bind.mTvTagTwo.visibility = View.VISIBLE
        val spanableStext = SpannableString("¥" + NumberUtils.getPrice(item.goodsPrice))
        spanableStext.setSpan(
            RelativeSizeSpan(0.85714287f),
            0,
            "¥".length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Shrinks the last two characters; if getPrice gave "12.50", the text is "¥12.50" and this
        // span covers "50".
        spanableStext.setSpan(
            RelativeSizeSpan(0.78571427f),
            spanableStext.length - 2,
            spanableStext.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        bind.mTvPrice.text = spanableStext

        // Type "1" fills both tags from yesterday's figures; type "2" shows only the 30-day sales
        // and hides the second tag that was just made visible.
        if (mType == "1") {
            bind.mTvTagOne.text = "昨日浏览 " + NumberUtils.getNumber(item.douyinGoods?.windowViewNumYesterday)
            bind.mTvTagTwo.text = "昨日销量 " + NumberUtils.getNumber(item.douyinGoods?.windowSaleVolumeYesterday)
        }else if (mType == "2") {
            bind.mTvTagOne.text = "近30天销量 " + NumberUtils.getNumber(item.douyinGoods?.windowSaleVolume30day)
            bind.mTvTagTwo.visibility = View.GONE
        }
    }
}
