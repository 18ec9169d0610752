/*
 * Tracks how far the goods grid has been scrolled and, when scrolling stops on one specific tab,
 * reports the item IDs newly passed since the last report. The shared state lives on the fragment:
 * mMaxLastPosition grows to the furthest completely visible position, mMinLastPosition marks where
 * the previous report ended, and mViewIdHistory holds the IDs already sent, so none is reported
 * twice.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib

import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GoodsLibScrollListener(
    private val fragment: HomeGoodsLibraryDetailFragment,
    private val currentType: Int,
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (newState) {
            // 滚动时：记录最末尾完全可见子项的最大位置
            RecyclerView.SCROLL_STATE_DRAGGING,
            RecyclerView.SCROLL_STATE_SETTLING -> {
                // The cast assumes the list uses a GridLayoutManager; the maximum only ever grows,
                // so scrolling back up never lowers it.
                fragment.mBinding.mRvList.run {
                    (layoutManager as GridLayoutManager).findLastCompletelyVisibleItemPosition()
                }.let {
                    if (fragment.mMaxLastPosition < it) fragment.mMaxLastPosition = it
                }

            }
            // 静止时：上报新浏览过的商品
            RecyclerView.SCROLL_STATE_IDLE -> {
                // Reporting happens only when the presenter's type and title match these two
                // literals; on any other tab, this branch does nothing.
                if (fragment.mPresenter.mType == "新品" && fragment.mPresenter.mTitle == "精选") {
                    Log.d("position", "SCROLL_STATE_IDLE")
                    fragment.mBinding.mRvList.run {
                        (layoutManager as GridLayoutManager).findLastCompletelyVisibleItemPosition()
                    }.let {
                        if (fragment.mMaxLastPosition < it) fragment.mMaxLastPosition = it
                    }
                    // Nothing new has come into view when the maximum has not moved past the point
                    // where the last report ended.
                    if (fragment.mMinLastPosition >= fragment.mMaxLastPosition) return
                    val viewIdList: ArrayList<String> = ArrayList()
                    // The range is inclusive at both ends, so the item at mMinLastPosition is
                    // checked again: min 5 and max 11 visit 5..11, and the history check skips the
                    // item that was already sent. Indices beyond the adapter's data are skipped.
                    for (index in fragment.mMinLastPosition..fragment.mMaxLastPosition) {
                        if (fragment.mMainGoodsAdapter?.data != null && fragment.mMainGoodsAdapter?.data!!.size > index) {
                            val goodsBean = fragment.mMainGoodsAdapter?.data!![index]
                            val tempViewId = goodsBean.itemId
                            // IDs already reported are skipped, and null IDs are never added.
                            if (fragment.mViewIdHistory.contains(tempViewId)) {
                                continue
                            } else if (tempViewId != null) {
                                viewIdList.add(tempViewId)
                            }
                        }
                    }
                    if (viewIdList.size > 0) {
                        // Builds a comma-separated ID string: [a, b] becomes "a,b" once the
                        // trailing comma is cut. The list is non-empty here, so there is always a
                        // trailing comma to remove.
                        var viewIdParams = ""
                        for (viewId in viewIdList) {
                            viewIdParams = viewIdParams + viewId + ","
                        }
                        viewIdParams = viewIdParams.substring(0, viewIdParams.length - 1)
                        Log.d("sendViewHistory", "1")
                        fragment.mPresenter.sendViewHistory(viewIdParams, currentType.toString())
                        // IDs are recorded as sent only after the send is issued, so later scrolls
                        // skip them.
                        fragment.mViewIdHistory.addAll(viewIdList)
                    }
                    // Advances the report start even when no new IDs were found, so the next idle
                    // report begins from this point.
                    fragment.mMinLastPosition = fragment.mMaxLastPosition
                }
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

    }
}
