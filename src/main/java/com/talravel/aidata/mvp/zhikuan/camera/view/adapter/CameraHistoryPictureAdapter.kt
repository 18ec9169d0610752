/*
 * Binds one history picture as a square cell, mWidth on each side, and loads it with 4dp rounded
 * corners.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.adapter

import android.app.Activity
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil

class CameraHistoryPictureAdapter(activity: Activity, layoutRes: Int) : BaseQuickAdapter<String, BaseViewHolder>(layoutRes) {

    private val mActivity: Activity = activity

    private var mWidth: Int = 0

    init {
        // Three square pictures per row
        mWidth = (AppUtils.getScreenWidth() - AppUtils.dp2px(53f)) / 3
    }

    override fun convert(helper: BaseViewHolder, item: String?) {
        val picture = helper.itemView.findViewById<ImageView>(R.id.m_iv_picture)

        picture.layoutParams = picture.layoutParams?.apply {
            width = mWidth
        }
        // The height is set equal to the width to keep the cell square; nothing is set if the view
        // has no layout params.
        picture.layoutParams = picture.layoutParams?.apply {
            height = mWidth
        }

        GlideUtil.loadRoundedImage(mActivity,item, picture, AppUtils.dp2px(4f), R.color.gray_f5)
    }
}
