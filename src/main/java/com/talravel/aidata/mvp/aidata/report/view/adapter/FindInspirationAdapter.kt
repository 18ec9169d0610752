/*
 * Binds inspiration cards that show a cover image, a style count with the creation date, a title
 * and a no-permission overlay. Each card picks its picture in three steps: the item's own cover
 * URL, then the main URL of the first entry in lastBlogList, and otherwise an empty placeholder.
 * The fragment passed to the constructor is kept in mFragment for callers to use.
 */
package com.talravel.aidata.mvp.aidata.report.view.adapter

import android.view.View
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GlideUtil
import kotlinx.android.synthetic.main.item_find_inspiration.view.*

class FindInspirationAdapter(var mFragment: Fragment) :
    BaseQuickAdapter<InspirationBean, BaseViewHolder>(R.layout.item_find_inspiration) {

    // This is half the screen width after a 15dp margin, using integer division; for example, a
    // 1080px screen at 3x density gives (1080 - 45) / 2 = 517.
    var mWidth = (AppUtils.getScreenWidth() - AppUtils.dp2px(15f)) / 2

    override fun convert(helper: BaseViewHolder, item: InspirationBean) {
        if (!item.coverImgUrl.isNullOrBlank()) {
            GlideUtil.loadRoundedImage(
                item.coverImgUrl,
                helper.itemView.mIvHeader,
                radius = AppUtils.dp2px(4f)
            )
            // Both image branches hide the empty icon and reset the background to the transparent
            // drawable.
            helper.itemView.mIvEmpty.visibility = View.GONE
            helper.itemView.mIvHeader.setBackgroundResource(R.drawable.bg_translate_color)
        } else {
            // getOrNull(0) keeps an empty or missing blog list from throwing and falls through to
            // the placeholder branch.
            if (!item?.lastBlogList?.getOrNull(0)?.mainUrl.isNullOrBlank()) {
                GlideUtil.loadRoundedImage(
                    item.lastBlogList?.getOrNull(0)?.mainUrl,
                    helper.itemView.mIvHeader,
                    radius = AppUtils.dp2px(4f),
                    error = R.drawable.bg_corner_4_gray_f4_shape
                )
                helper.itemView.mIvEmpty.visibility = View.GONE
                helper.itemView.mIvHeader.setBackgroundResource(R.drawable.bg_translate_color)
            } else {
                // The view holder is recycled, so any image or pending load from an earlier item
                // is cleared before the gray placeholder is shown.
                Glide.with(helper.itemView.mIvHeader).clear(helper.itemView.mIvHeader)
                helper.itemView.mIvEmpty.visibility = View.VISIBLE
                helper.itemView.mIvHeader.setBackgroundResource(R.drawable.bg_corner_4_gray_shape)
            }
        }

        // A null blogNum shows as 0, and createdAt is formatted as year/month/day.
        helper.itemView.mTvCount.text =
            "${item.blogNum ?: "0"}个款式款·${DateUtils.formatToYMDHM(item.createdAt, "yyyy/MM/dd")}"
        helper.itemView.mTvTitle.text = "${item.name}"
        // A null isNeedHide counts as false, so the overlay stays hidden.
        if (item.isNeedHide == true) {
            helper.itemView.mLlNoAuth.visibility = View.VISIBLE
        } else
            helper.itemView.mLlNoAuth.visibility = View.GONE
    }

}
