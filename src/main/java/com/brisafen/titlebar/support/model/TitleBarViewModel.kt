package com.brisafen.titlebar.support.model

import android.view.View

/**
 * TitleBarView相关属性
 */
data class TitleBarViewModel(
    val titleViewId: Int = -1,
    val titleView: View? = null,
    val titleViewHeightInDp: Int = -1, // titleView的高度
    val titleViewOffsetTopInDp: Int = 0 // 距离顶部的距离
)
