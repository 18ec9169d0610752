/*
 * Reads the first visible, first fully visible and last fully visible adapter positions from a
 * RecyclerView, whatever its layout manager. Grid and linear managers answer directly. A staggered
 * grid writes one position per span into an array; the first-position helpers take span 0 and the
 * last-position helper takes the largest value. A missing layout manager, or one of another kind,
 * gives 0.
 */
package com.talravel.aidata.utils.ext

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Description: 获取列表的可见位置
 */

fun RecyclerView.getFirstVisibleItemPosition():Int{
    var firstVisiblePos = 0
    // GridLayoutManager is a subclass of LinearLayoutManager, so both branches call the same
    // method, and the linear branch alone would also match grids.
    if (this.layoutManager is GridLayoutManager) {
        firstVisiblePos = (this.layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
    } else if (this.layoutManager is LinearLayoutManager) {
        firstVisiblePos = (this.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
    } else if (this.layoutManager is StaggeredGridLayoutManager) {
        val staggeredGridLayoutManager = this.layoutManager as? StaggeredGridLayoutManager
        staggeredGridLayoutManager ?: return 0
        val lastPositions = IntArray(staggeredGridLayoutManager.spanCount)
        staggeredGridLayoutManager.findFirstVisibleItemPositions(lastPositions)
        // This takes span 0's entry, not the minimum, so spans reporting [4, 3] give 4.
        firstVisiblePos = lastPositions[0]
    }
    return  firstVisiblePos
}


fun RecyclerView.getFirstCompleteVisibleItemPosition():Int{
    var firstVisiblePos = 0
    if (this.layoutManager is GridLayoutManager) {
        // Returns RecyclerView.NO_POSITION (-1) when no item is completely visible, and the caller
        // receives that value unchanged.
        firstVisiblePos = (this.layoutManager as GridLayoutManager).findFirstCompletelyVisibleItemPosition()
    } else if (this.layoutManager is LinearLayoutManager) {
        firstVisiblePos = (this.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
    } else if (this.layoutManager is StaggeredGridLayoutManager) {
        val staggeredGridLayoutManager = this.layoutManager as? StaggeredGridLayoutManager
        staggeredGridLayoutManager ?: return 0
        val lastPositions = IntArray(staggeredGridLayoutManager.spanCount)
        staggeredGridLayoutManager.findFirstCompletelyVisibleItemPositions(lastPositions)
        firstVisiblePos = lastPositions[0]
    }
    return  firstVisiblePos
}

fun RecyclerView.getLastCompleteVisibleItemPosition():Int{
    var mLastVisibleItemPosition = 0
    if (this.layoutManager is GridLayoutManager) {
        mLastVisibleItemPosition = (this.layoutManager as GridLayoutManager).findLastCompletelyVisibleItemPosition()
    } else if (this.layoutManager is LinearLayoutManager) {
        mLastVisibleItemPosition = (this.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
    } else if (this.layoutManager is StaggeredGridLayoutManager) {
        val staggeredGridLayoutManager = this.layoutManager as? StaggeredGridLayoutManager
        staggeredGridLayoutManager ?: return 0
        val lastPositions = IntArray(staggeredGridLayoutManager.spanCount)
        staggeredGridLayoutManager.findLastCompletelyVisibleItemPositions(lastPositions)
        // Takes the largest value across spans, so [9, 10] gives 10; maxOrNull yields null only
        // for a zero-length array.
        mLastVisibleItemPosition = lastPositions.maxOrNull()?:0
    }
    return  mLastVisibleItemPosition
}
