/*
 * Swaps two slip indicator views under the quick-entry list once a scroll settles. mViewSlipOne
 * shows while position 0 is the first visible item, and mViewSlipTwo shows otherwise.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 快捷入口滚动监听.
 */
private class QuickEntryScrollListener(private val mFragment: HomeMainSelectedFragment)
    : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Dragging and settling states are ignored, so the indicators update only once the list
        // has stopped.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            mFragment.apply {
                // apply is inline, so these returns exit onScrollStateChanged and leave the
                // indicators unchanged when the layout manager is missing or not linear.
                val layoutManager = mBinding.mRvQuickEntry.layoutManager ?: return
                if (layoutManager !is LinearLayoutManager) {
                    return
                }
                // For example, if a scroll ends with position 3 first visible, One becomes
                // invisible and Two visible.
                if (layoutManager.findFirstVisibleItemPosition() == 0) {
                    mBinding.mViewSlipOne.visibility = View.VISIBLE
                    mBinding.mViewSlipTwo.visibility = View.INVISIBLE
                } else {
                    mBinding.mViewSlipOne.visibility = View.INVISIBLE
                    mBinding.mViewSlipTwo.visibility = View.VISIBLE
                }
            }
        }
    }
}
