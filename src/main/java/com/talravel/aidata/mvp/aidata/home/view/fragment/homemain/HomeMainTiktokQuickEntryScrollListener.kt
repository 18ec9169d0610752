/*
 * Toggles two slip indicator views when the horizontal quick-entry list stops scrolling. Only the
 * idle state is handled, and the first visible position is read from the fragment's own binding.
 * At position 0 the first indicator shows and the second hides; at any other position it is the
 * reverse.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 快捷入口横向滚动监听：切换 slip 指示条的可见性。
 */
class HomeMainTiktokQuickEntryScrollListener(
    private val fragment: HomeMainTiktokFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        // Reacting only to idle avoids flicker while the list is dragging or settling.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val layoutManager = fragment.mBinding.mRvQuickEntry.layoutManager ?: return
            if (layoutManager is LinearLayoutManager) {
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                // An empty list yields RecyclerView.NO_POSITION (-1), which takes the else branch
                // and shows the second indicator.
                if (firstVisibleItemPosition == 0) {
                    fragment.mBinding.mViewSlipOne.visibility = View.VISIBLE
                    fragment.mBinding.mViewSlipTwo.visibility = View.INVISIBLE
                } else {
                    fragment.mBinding.mViewSlipOne.visibility = View.INVISIBLE
                    fragment.mBinding.mViewSlipTwo.visibility = View.VISIBLE
                }
            }
        }
    }
}
