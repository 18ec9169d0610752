/*
 * Reports which recommended goods have scrolled fully into view, sending one batch per scroll
 * gesture. All state lives on the fragment. While the list is dragging or settling,
 * mMaxLastPosition keeps the furthest row seen. When the list goes idle, rows from
 * mMinLastPosition to that maximum are checked against the adapter data and mViewIdHistory, and
 * the new itemIds are sent in one call. mMinLastPosition is then moved up to the maximum, so the
 * next gesture scans only rows it has not checked yet.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.tiktoklib

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.lib.presenter.HomeTiktokLibraryDetailPresenter

/**
 * 抖音商品库列表的浏览记录上报监听器：仅在「推荐」Tab（[HomeTikTokGoodsLibrarySubFragment.mTitle] == "推荐"）
 * 下生效，跟踪最后一个完全可见的 position 与已上报过的 itemId，收集为新的 viewIdList 后
 * 调用 [HomeTiktokLibraryDetailPresenter.sendViewHistory] 上报。
 *
 * - SCROLL_STATE_DRAGGING/SETTLING：仅刷新 [HomeTikTokGoodsLibrarySubFragment.mMaxLastPosition]；
 * - SCROLL_STATE_IDLE：刷新最大值后，把 [mMinLastPosition, mMaxLastPosition] 区间内未上报过的
 *   itemId 收集成 viewIdList，调 sendViewHistory 并移动 mMinLastPosition。
 */
class GoodsLibraryScrollListener(
    private val fragment: HomeTikTokGoodsLibrarySubFragment,
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (fragment.mTitle == "推荐") {
            when (newState) {
                RecyclerView.SCROLL_STATE_DRAGGING, RecyclerView.SCROLL_STATE_SETTLING -> {
                    val lastVisibleItem =
                        ((fragment.view?.findViewById<View>(R.id.mRvDataList) as RecyclerView).layoutManager as GridLayoutManager).findLastCompletelyVisibleItemPosition()
                    // This value only grows, so scrolling back up never lowers it. A NO_POSITION
                    // result of -1 cannot raise it.
                    if (fragment.mMaxLastPosition < lastVisibleItem) {
                        fragment.mMaxLastPosition = lastVisibleItem
                    }
                }

                RecyclerView.SCROLL_STATE_IDLE -> {
                    val lastVisibleItem =
                        ((fragment.view?.findViewById<View>(R.id.mRvDataList) as RecyclerView).layoutManager as GridLayoutManager).findLastCompletelyVisibleItemPosition()
                    if (fragment.mMaxLastPosition < lastVisibleItem) {
                        fragment.mMaxLastPosition = lastVisibleItem
                    }
                    // Returns when no row lies past the last scanned one. For example, min 5 and
                    // max 5 return here.
                    if (fragment.mMinLastPosition >= fragment.mMaxLastPosition) {
                        return
                    }
                    var viewIdList: ArrayList<String> = arrayListOf()
                    // The range includes both ends, so the boundary row is checked again. For
                    // example, min 0 and max 7 scan 0..7, and the next pass starts at 7.
                    // mViewIdHistory drops the repeat.
                    for (i in fragment.mMinLastPosition..fragment.mMaxLastPosition) {
                        // Skips positions that are beyond the current adapter data.
                        if (fragment.mGoodsAdapter.data.size > i) {
                            val itemId = fragment.mGoodsAdapter.data[i].itemId
                            if (!fragment.mViewIdHistory.contains(itemId) && itemId != null) {
                                viewIdList?.add(itemId)
                            }
                        }
                    }
                    if (viewIdList.size > 0) {
                        fragment.mPresenter.sendViewHistory(
                            viewIdList,
                            "2"
                        )
                        // Ids are added to the history right after the call, without waiting for
                        // any result.
                        fragment.mViewIdHistory.addAll(viewIdList!!)
                    }
                    // Moves the start forward even when nothing was sent.
                    fragment.mMinLastPosition = fragment.mMaxLastPosition
                }
            }
        }
    }

    /**
     * Intentionally empty; all tracking happens on scroll-state changes.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
    }
}
