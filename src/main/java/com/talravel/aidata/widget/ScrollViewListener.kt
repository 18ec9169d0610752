/*
 * Callback for an ObservableScrollView's scroll changes, with new and old offsets.
 */
package com.talravel.aidata.widget

interface ScrollViewListener {
    fun onScrollChanged(
        observableScrollView: ObservableScrollView,
        x: Int,
        y: Int,
        oldx: Int,
        oldy: Int
    )
}
