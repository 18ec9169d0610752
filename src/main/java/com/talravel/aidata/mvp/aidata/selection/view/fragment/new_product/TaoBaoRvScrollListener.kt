/*
 * Tracks how far the user has scrolled the goods grid and reports view history when scrolling
 * stops. While dragging or settling, it raises fragment.mMaxLastPosition to the last completely
 * visible position, so that value only grows. When scrolling goes idle, it calls sendViewHistory.
 */
package com.talravel.aidata.mvp.aidata.selection.view.fragment.new_product

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class TaoBaoRvScrollListener(private val fragment: TaoBaoNewProductFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (newState) {
            //当用户停止滑动后，屏幕停止了滚动
            RecyclerView.SCROLL_STATE_IDLE -> {
                fragment.sendViewHistory()
            }
            //用户正在滑动
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                // The cast throws if mRvList's layout manager is not a GridLayoutManager.
                val layoutManager: GridLayoutManager = fragment.mBinding.mRvList.getLayoutManager() as GridLayoutManager
                // When no item is fully visible this is -1, and the less-than check keeps such a
                // value from lowering the stored maximum.
                val pos = layoutManager.findLastCompletelyVisibleItemPosition()
                if (fragment.mMaxLastPosition < pos) {
                    fragment.mMaxLastPosition = pos
                }
            }

            RecyclerView.SCROLL_STATE_SETTLING -> {
                val layoutManager: GridLayoutManager = fragment.mBinding.mRvList.getLayoutManager() as GridLayoutManager
                val pos = layoutManager.findLastCompletelyVisibleItemPosition()
                if (fragment.mMaxLastPosition < pos) {
                    fragment.mMaxLastPosition = pos
                }
            }
        }
    }

    /**
     * Nothing happens per scroll step; positions are only sampled on state changes.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

    }
}
