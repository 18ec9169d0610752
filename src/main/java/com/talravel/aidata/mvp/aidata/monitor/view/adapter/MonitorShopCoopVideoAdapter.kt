/*
 * Binds work gallery cards for cooperating videos: cover, title, sale-goods label, author, publish
 * date and two counter lines. It also implements batch selection. enableBatchOp is read on every
 * bind and shows or hides the selection icon and mask. It also tints the mask by each item's
 * isBatchOpSelected flag and registers the mask as a child click target only while batch mode is
 * on. The two tag labels are public fields that bindTagData reads to build the counter lines.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.widget.RoundImageView
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IAdapterBatchFunction
import com.talravel.aidata.mvp.tiktok.gallery.model.TikTokGalleryItem
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.widget.changeVisibleState

class MonitorShopCoopVideoAdapter :
    BaseQuickAdapter<TikTokGalleryItem, BaseViewHolder>(R.layout.item_tiktok_gallery),
    IAdapterBatchFunction {
    override fun convert(helper: BaseViewHolder?, item: TikTokGalleryItem?) {
        // A null holder leaves the row unbound; a null item still binds, using empty-string
        // defaults.
        if (helper == null) {
            return
        }
        val mIcon = helper.getView<RoundImageView>(R.id.mIvCover)
        GlideUtil.loadImage(
            mContext,
            item?.coverUrl ?: "",
            mIcon,
            error = R.drawable.home_shop_banner_def
        )
        helper.setText(com.talravel.aidata.common.R.id.tv_title, item?.title ?: "")
        // The label's visibility follows whether hasSaleGoods equals 1L.
        helper.setGone(R.id.tv_bring_good_label, item?.hasSaleGoods == 1L)
        
        val mCiv = helper.getView<ImageView>(R.id.civ_avatar)
        GlideUtil.loadUserCircle(mContext, item?.streamerAvatar ?: "", mCiv)
        helper.setText(R.id.tv_username, item?.streamerName)
        helper.setText(R.id.tv_date, DateUtils.formatToYMD(item?.publishTime ?: ""))
        bindTagData(helper, item)
        helper.itemView.findViewById<ImageView>(R.id.ivSelectState)?.run {
            changeVisibleState(this, enableBatchOp)
        }
        helper.itemView.findViewById<View>(R.id.selectMask)?.run {
            changeVisibleState(this, enableBatchOp)
        }

        helper.itemView.findViewById<ImageView>(R.id.ivSelectState)
            ?.setSelected(item?.isBatchOpSelected == true)

        // Selected items get a darker mask (alpha 0x40) than unselected ones (alpha 0x08).
        if (enableBatchOp) {
            helper.itemView.findViewById<View>(R.id.selectMask)
                ?.setBackgroundColor(
                    if (item?.isBatchOpSelected == true) {
                        Color.parseColor("#40000000")
                    } else {
                        Color.parseColor("#08000000")
                    }
                )

            helper.addOnClickListener(R.id.selectMask)
        } else {
            helper.childClickViewIds.remove(R.id.selectMask)
        }


    }


    override var enableBatchOp: Boolean = false

    var mTagType: String? = "本期点赞"
    var mTagTypeTwo: String? = "本期评论"

    /**
     * Each line is the label followed by a formatted count. The count is read only while the label
     * still equals its default, so any other label shows 0. For example, mTagType "本期点赞" with
     * newLikeNum null formats 0L.
     */
    private fun bindTagData(helper: BaseViewHolder?, item: TikTokGalleryItem?) {

        helper?.setText(
            R.id.tv_function,
            "$mTagType ${
                NumberUtils.getNumber(
                    if (mTagType == "本期点赞") {
                        item?.douYinDTO?.newLikeNum ?: 0L
                    } else {
                        0L
                    }
                )
            }"
        )

        helper?.setVisible(R.id.tv_function_two, true)
        helper?.setText(
            R.id.tv_function_two,
            "$mTagTypeTwo ${
                NumberUtils.getNumber(
                    if (mTagTypeTwo == "本期评论") {
                        item?.douYinDTO?.newCommentNum ?: 0L
                    } else {
                        0L
                    }
                )
            }"
        )
    }

}
