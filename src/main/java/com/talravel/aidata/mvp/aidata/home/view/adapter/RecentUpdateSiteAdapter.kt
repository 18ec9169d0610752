/*
 * Binds recently updated sites to the blogger row layout, showing the platform name and a circular
 * cover image. With showAlterNameWhenNoAvatar set and a null or blank cover, the name is shown
 * over a plain placeholder circle.
 */
package com.talravel.aidata.mvp.aidata.home.view.adapter

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.monitor.model.RecentUpdateSiteBean
import com.talravel.aidata.utils.GlideUtil

/**
 * Shows recently updated sites; optionally shows the name in place of a missing cover.
 */
class RecentUpdateSiteAdapter(val showAlterNameWhenNoAvatar: Boolean = false) : BaseQuickAdapter<RecentUpdateSiteBean.Result, BaseViewHolder>(R.layout.item_update_blogger) {

    override fun convert(helper: BaseViewHolder?, item: RecentUpdateSiteBean.Result) {
        helper?.apply {
            setText(R.id.tvName, item.platformName)
            val iv = helper.getView<ImageView>(R.id.ivAvatar)
            // Hidden before each bind so a recycled row does not keep the fallback label from a
            // previous item.
            helper.itemView.findViewById<TextView>(R.id.tvAlterName).visibility = View.GONE
            GlideUtil.loadBloggerCircle(mContext as Activity, item.cover, iv)
            if (showAlterNameWhenNoAvatar && item.cover.isNullOrBlank()) {
                helper.itemView.findViewById<TextView>(R.id.tvAlterName).visibility = View.VISIBLE
                helper.itemView.findViewById<TextView>(R.id.tvAlterName).text = item.platformName
                // Issued after the cover load on the same view, so the placeholder is the later
                // request for this row.
                GlideUtil.loadUserCircle(mContext as Activity, R.drawable.shape_color_f0f0f0, iv)
            }
        }

    }


}
