/*
 * Binds recently updated bloggers to rows that show a nickname and a circular avatar loaded
 * through GlideUtil. When the adapter is built with showAlterNameWhenNoAvatar and the avatar URL
 * is null or blank, the name is also shown over a plain placeholder circle.
 */
package com.talravel.aidata.mvp.aidata.home.view.adapter

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.home.model.RecentUpdateBloggerBean
import com.talravel.aidata.utils.GlideUtil

/**
 * Shows recently updated bloggers; optionally shows the name in place of a missing avatar.
 */
class RecentUpdateBloggerAdapter(val showAlterNameWhenNoAvatar: Boolean = false) : BaseQuickAdapter<RecentUpdateBloggerBean.Result, BaseViewHolder>(R.layout.item_update_blogger) {

    override fun convert(helper: BaseViewHolder?, item: RecentUpdateBloggerBean.Result) {
        helper?.apply {
            // nickName takes precedence, and nickname is used only when nickName is null.
            setText(R.id.tvName, item.nickName ?: item.nickname)
            val iv = helper.getView<ImageView>(R.id.ivAvatar)
            // Hidden first on every bind because rows are recycled and may still show the fallback
            // name from an earlier blank-avatar item.
            helper.itemView.findViewById<TextView>(R.id.tvAlterName).visibility = View.GONE
            GlideUtil.loadBloggerCircle(mContext as Activity, item.headImg, iv)
            if (showAlterNameWhenNoAvatar && item.headImg.isNullOrBlank()) {
                helper.itemView.findViewById<TextView>(R.id.tvAlterName).visibility = View.VISIBLE
                helper.itemView.findViewById<TextView>(R.id.tvAlterName).text = item.nickName ?: item.nickname
                GlideUtil.loadUserCircle(mContext as Activity, R.drawable.shape_color_f0f0f0, iv)
            }
        }

    }


}
