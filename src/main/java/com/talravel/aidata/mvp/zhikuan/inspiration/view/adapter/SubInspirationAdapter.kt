/*
 * Binds an inspiration card. The cover comes from coverImgUrl, falling back to the first
 * lastBlogList entry's mainUrl, and then to a gray placeholder. The card also shows a style count,
 * title, owner name and a role label mapped from loginUserInfo.role.
 */
package com.talravel.aidata.mvp.zhikuan.inspiration.view.adapter

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil

class SubInspirationAdapter(activity: Activity) : BaseQuickAdapter<InspirationBean, BaseViewHolder>(R.layout.item_worktab_inspiration) {

    var mActivity: Activity = activity

    override fun convert(helper: BaseViewHolder, item: InspirationBean) {
        // A whitespace-only cover counts as no cover and falls through to the first blog image.
        if (item.coverImgUrl.isNullOrBlank()) {
            // getOrNull(0) yields null for a missing or empty list, which selects the placeholder
            // branch.
            if (item.lastBlogList?.getOrNull(0)?.mainUrl.isNullOrEmpty()) {
                // Clearing the Glide request keeps a recycled view from showing the previous
                // card's image, including a load that finishes late.
                Glide.with(helper.itemView.findViewById<ImageView>(R.id.mIvHeader)).clear(helper.itemView.findViewById<ImageView>(R.id.mIvHeader))
                helper.itemView.findViewById<ImageView>(R.id.mIvEmpty).visibility = View.VISIBLE
                helper.itemView.findViewById<ImageView>(R.id.mIvHeader).setBackgroundResource(R.drawable.bg_corner_12_gray_shape)
            } else {
                GlideUtil.loadRoundedImage(item.lastBlogList?.getOrNull(0)?.mainUrl,
                        helper.itemView.findViewById(R.id.mIvHeader), radius = AppUtils.dp2px(4F))
                helper.itemView.findViewById<ImageView>(R.id.mIvEmpty).visibility = View.GONE
                helper.itemView.findViewById<ImageView>(R.id.mIvHeader).setBackgroundResource(R.drawable.bg_translate_color)
            }
        } else {//有封面
            // The transparent background replaces any gray placeholder left on a recycled view.
            GlideUtil.loadRoundedImage(item.coverImgUrl, helper.itemView.findViewById(R.id.mIvHeader), radius = AppUtils.dp2px(4F))
            helper.itemView.findViewById<ImageView>(R.id.mIvEmpty).visibility = View.GONE
            helper.itemView.findViewById<ImageView>(R.id.mIvHeader).setBackgroundResource(R.drawable.bg_translate_color)

        }


        helper.itemView.findViewById<TextView>(R.id.mTvCount).visibility = View.VISIBLE
        // A null blogNum shows as "款式 0".
        helper.itemView.findViewById<TextView>(R.id.mTvCount).text = "款式 ${item.blogNum ?: "0"}"

        // If name or ownerName is null, toString() puts the text "null" in the view.
        helper.itemView.findViewById<TextView>(R.id.mTvTitle).text = item.name.toString()
        helper.itemView.findViewById<TextView>(R.id.mTvCreater).text = item.ownerName.toString()

        // Reset to visible on every bind, because an unknown role hides it and a recycled view
        // would otherwise stay hidden.
        helper.itemView.findViewById<TextView>(R.id.mTvAuth).visibility = View.VISIBLE
        helper.itemView.findViewById<TextView>(R.id.mTvAuth).text = when (item.loginUserInfo?.role) {
            "1"-> "审核者"
            "2"-> "拥有者"
            "3"-> "采集者"
            "4"-> "查看者"
            else-> {
                // Roles "1" to "4" map to labels; any other value, including a null role or
                // missing user info, hides the label and sets empty text.
                helper.itemView.findViewById<TextView>(R.id.mTvAuth).visibility = View.GONE
                ""
            }

        }

    }
}
