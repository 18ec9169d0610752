/*
 * Scrolls so the item at secondIndex sits centred horizontally on screen, using the given view's
 * width or a fallback width.
 */
package com.talravel.aidata.utils.ext

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.talravel.aidata.utils.AppUtils

/**
 *  将指定位置的条目滚动到屏幕中央
 */
fun LinearLayoutManager.scrollToCenter(secondIndex: Int,childAt: View?, defaultViewWidth: Int = AppUtils.dp2px(80f)) {
    val itemWidth = childAt?.width ?: defaultViewWidth
    val mScreenWidth = AppUtils.getDisplayMetrics().widthPixels
    // The offset puts the item's left edge half an item width left of screen centre; a 1080 px
    // screen and a 200 px item give 440.
    this.scrollToPositionWithOffset(secondIndex, mScreenWidth / 2 - itemWidth / 2)
}
