/*
 * Binds TikTokGalleryItem rows into the same item_base_video layout by finding views by id, and
 * always shows this period's new like and comment counts. It also adds a batch-selection mode from
 * IAdapterBatchFunction. With enableBatchOp on, the selection icon and mask are shown, the mask is
 * darker for selected items, and taps on the icon become child clicks. With it off, both are
 * hidden and the icon's child-click id is removed. A change to enableBatchOp reaches a row only
 * when that row is bound again.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IAdapterBatchFunction
import com.talravel.aidata.mvp.tiktok.gallery.model.TikTokGalleryItem
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.widget.changeVisibleState

class MonitorVideoAdapterV2(
    private var mFragment: Fragment
) : BaseQuickAdapter<TikTokGalleryItem,
        BaseViewHolder>(R.layout.item_base_video), IAdapterBatchFunction {

    override var enableBatchOp: Boolean = false

    var mType = "1"

    override fun convert(helper: BaseViewHolder, item: TikTokGalleryItem?) {
        GlideUtil.loadImage(item?.coverUrl, helper.itemView.findViewById(R.id.mIvVideo))
        val mTvName = helper.itemView.findViewById<TextView>(R.id.mTvName).also {
            it.text = item?.title ?: ""
        }
        GlideUtil.loadUserCircle(mFragment, item?.streamerAvatar, helper.itemView.findViewById(R.id.mIvHost))
        helper.itemView.findViewById<TextView>(R.id.mTvHostName).text = item?.streamerName ?: ""
        helper.itemView.findViewById<TextView>(R.id.mTvVideoTime).text = DateUtils.formatToYMD(item?.publishTime)
        // hasSaleGoods is a Long here, so it is matched against 1L, and null or any other value
        // hides the marker.
        helper.itemView.findViewById<TextView>(R.id.mTvSign).visibility = if (item?.hasSaleGoods == 1L) View.VISIBLE else View.GONE
        helper.itemView.findViewById<TextView>(R.id.mTvTagOne).text = "本期点赞 ${NumberUtils.getNumberWithPointOne(item?.douYinDTO?.newLikeNum)}"
        helper.itemView.findViewById<TextView>(R.id.mTvTagTwo).text = "本期评论 ${NumberUtils.getNumberWithPointOne(item?.douYinDTO?.newCommentNum)}"

        // The ?. calls allow for a layout without these views, where findViewById returns null.
        val select = helper.itemView.findViewById<ImageView>(R.id.ivSelectState)?.also {
            it.changeVisibleState(enableBatchOp)
        }
        val mask = helper.itemView.findViewById<View>(R.id.selectMask)?.also {
            it.changeVisibleState(enableBatchOp)
        }
        select?.isSelected = item?.isBatchOpSelected == true

        // The selected state set just above is applied even outside batch mode, so a recycled row
        // does not keep the previous item's checked icon.
        if (enableBatchOp) {
            // Both colors are black in ARGB form, alpha 0x40 for selected items and 0x08
            // otherwise, so selected rows get the stronger tint.
            mask?.setBackgroundColor(if (item?.isBatchOpSelected == true) {
                Color.parseColor("#40000000")
            } else {
                Color.parseColor("#08000000")
            })
            helper.addOnClickListener(R.id.ivSelectState)
        } else {
            // Removes the icon's id from the holder's child-click ids, so a recycled holder stops
            // treating the icon as clickable once batch mode is off.
            helper.childClickViewIds.remove(R.id.ivSelectState)
        }
    }
}
