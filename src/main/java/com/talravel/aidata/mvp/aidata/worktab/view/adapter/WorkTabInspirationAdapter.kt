/*
 * Binds one inspiration cell, resetting every view it touches on each bind because rows are
 * recycled.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil

/**
 * 灵感集宫格：封面（无封面时取最近一张图）、款式数、名称、创建人与我的角色
 */
class WorkTabInspirationAdapter(val mFragment: Fragment? = null) :
    BaseQuickAdapter<InspirationBean, BaseViewHolder>(R.layout.item_worktab_inspiration) {

    override fun convert(helper: BaseViewHolder, item: InspirationBean) {
        val ivHeader = helper.getView<ImageView>(R.id.mIvHeader)
        val ivEmpty = helper.getView<ImageView>(R.id.mIvEmpty)
        // A blank coverImgUrl falls back to the mainUrl of the first lastBlogList entry. If both
        // are missing, the cover is null or empty.
        val cover = if (item.coverImgUrl.isNullOrBlank()) item.lastBlogList?.getOrNull(0)?.mainUrl else item.coverImgUrl
        if (cover.isNullOrEmpty()) {
            // Clearing the request stops a recycled row from later receiving the previous item's
            // image.
            Glide.with(ivHeader).clear(ivHeader)
            ivEmpty.visibility = View.VISIBLE
            ivHeader.setBackgroundResource(R.drawable.bg_corner_12_gray_shape)
        } else {
            GlideUtil.loadRoundedImage(cover, ivHeader, radius = AppUtils.dp2px(4F))
            ivEmpty.visibility = View.GONE
            ivHeader.setBackgroundResource(R.drawable.bg_translate_color)
        }

        helper.getView<TextView>(R.id.mTvCount).apply {
            visibility = View.VISIBLE
            // A null blogNum is shown as 0.
            text = "款式 ${item.blogNum ?: "0"}"
        }
        helper.getView<TextView>(R.id.mTvTitle).text = item.name ?: ""
        helper.getView<TextView>(R.id.mTvCreater).text = item.ownerName ?: ""

        val tvAuth = helper.getView<TextView>(R.id.mTvAuth)
        // Known role codes map to labels. Any other or missing code gives an empty label, and the
        // view is then hidden.
        val role = when (item.loginUserInfo?.role) {
            "1" -> "审核者"
            "2" -> "拥有者"
            "3" -> "采集者"
            "4" -> "查看者"
            else -> ""
        }
        tvAuth.text = role
        tvAuth.visibility = if (role.isEmpty()) View.GONE else View.VISIBLE
    }
}
