package com.talravel.aidata.mvp.aidata.worktab.view.adapter

import android.app.Activity

import com.talravel.aidata.base.BasePictureAdapter
import com.talravel.aidata.utils.AppUtils

/**
 * Sizes smart-sort result pictures for two columns.
 */
class SmartSortResultAdapter(activity: Activity, layoutResId: Int) : BasePictureAdapter(activity, layoutResId) {
    override fun getPictureWidth(): Int {
        // Subtracts 4dp and 40dp of spacing from the screen width and halves the rest. For
        // example, on a 1080px screen where those spacings are 12px and 120px, each picture is
        // 474px wide.
        return (AppUtils.getScreenWidth() - AppUtils.dp2px(4f) - AppUtils.dp2px(40f)) / 2
    }
}
