/*
 * Restyles tab titles so the chosen tab stands out, with larger text for it and smaller text for
 * the rest.
 */
package com.talravel.aidata.utils.ext

import com.flyco.tablayout.SegmentTabLayout
import com.flyco.tablayout.SlidingTabLayout

/**
 * Also turns on fake bold for the selected title only and then redraws; it leaves the current tab
 * unchanged.
 */
fun SlidingTabLayout.select(position: Int, selectTextSize: Float = 16f, unselectTextSize: Float = 14f) {
    for (i in 0 until tabCount) {
        if (position == i) {
            getTitleView(i).textSize = selectTextSize
            getTitleView(i).paint.isFakeBoldText = true
        } else {
            getTitleView(i).textSize = unselectTextSize
            getTitleView(i).paint.isFakeBoldText = false
        }
    }
    invalidate()
}

fun SegmentTabLayout.stSelect(position: Int, selectTextSize: Float = 20f, unselectTextSize: Float = 16f) {
    for (i in 0 until tabCount) {
        if (position == i) {
            getTitleView(i).textSize = selectTextSize
        } else {
            getTitleView(i).textSize = unselectTextSize
        }
    }
    // Unlike select, this also moves the current tab to position.
    currentTab = position
}
