/*
 * Fills a popup menu's rows from plain strings: four known labels each get a subtitle and an icon,
 * while any other label is shown centered with no icon and an empty subtitle. The text view's
 * first gravity is cached in a view tag so that recycled rows can undo that centering.
 */
package com.talravel.aidata.mvp.aidata.home.view.adapter

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R

class HomePopWindowAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_home_setting_pop_window) {
    override fun convert(helper: BaseViewHolder, item: String?) {

        helper.itemView.findViewById<TextView>(R.id.mTvDetail)?.text = item
        helper.itemView.findViewById<TextView>(R.id.mTvDetail)?.let {
            // The first bind stores the layout's gravity under the view's own id as the tag key
            // and every later bind restores it; the fallback branch overwrites gravity, so a
            // reused row would otherwise stay centered.
            if (it.getTag(R.id.mTvDetail) == null) it.setTag(R.id.mTvDetail, it.gravity)
            it.gravity = it.getTag(R.id.mTvDetail) as Int
        }
        // Reset to visible because the fallback branch hides it on rows that may be reused.
        helper.itemView.findViewById<ImageView>(R.id.mIvIcon).visibility = View.VISIBLE
        // Picks the icon resource and sets the subtitle as a side effect; for example "拍照上传"
        // yields the camera icon.
        val iconRes = when (item) {
            "上传款式" -> {
                helper.itemView.findViewById<TextView>(R.id.mTvSubTitle)?.text = "将图片存储到美念"
                R.drawable.icon_pop_window_upload_pic
            }

            "拍照上传" -> {
                helper.itemView.findViewById<TextView>(R.id.mTvSubTitle)?.text = "拍照上传到美念"
                R.drawable.icon_pop_window_camera
            }

            "收录链接" -> {
                helper.itemView.findViewById<TextView>(R.id.mTvSubTitle)?.text = "店铺/达人/博主"
                R.drawable.icon_pop_window_link
            }

            "账号绑定" -> {
                helper.itemView.findViewById<TextView>(R.id.mTvSubTitle)?.text = "INS/抖音"
                R.drawable.icon_pop_window_relate_account
            }

            else -> {
                helper.itemView.findViewById<ImageView>(R.id.mIvIcon).visibility = View.GONE
                helper.itemView.findViewById<TextView>(R.id.mTvSubTitle)?.text = ""
                helper.itemView.findViewById<TextView>(R.id.mTvDetail).gravity = Gravity.CENTER
                // The fallback still yields a drawable, so every branch gives the Glide call below
                // a resource to load.
                R.drawable.bg_translate_color
            }
        }

        Glide.with(helper.itemView.findViewById<ImageView>(R.id.mIvIcon))
            .load(iconRes)
            .into(helper.itemView.findViewById<ImageView>(R.id.mIvIcon))
    }
}
