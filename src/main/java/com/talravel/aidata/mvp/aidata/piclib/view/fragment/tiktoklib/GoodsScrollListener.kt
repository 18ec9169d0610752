/*
 * Reports which goods on the recommend tab have been fully shown, and sends each item id only
 * once. While the list is dragging or settling, the listener only raises the owner's
 * mMaxLastPosition to the furthest completely visible item. When scrolling stops, it collects item
 * ids from mMinLastPosition through mMaxLastPosition, drops those already in mViewIdHistory, sends
 * the rest through the presenter and records them. It then moves mMinLastPosition up to
 * mMaxLastPosition, so the next report starts there. All tracking state lives on the owner
 * fragment.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.tiktoklib

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.mvp.aidata.lib.presenter.HomeTiktokLibraryDetailPresenter
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean

//这里是对推荐页的数据埋点
class GoodsScrollListener(private val owner: TikTokGoodsLibrarySubFragment) : RecyclerView.OnScrollListener() {
    /**
     * Left empty, because all tracking happens on scroll state changes.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Only a tab titled "推荐" is tracked, and other tabs leave the positions untouched.
            if (owner.mTitle == "推荐"){
                when (newState) {
                    // 当屏幕停止滚动时为0；当屏幕滚动且用户使用的触碰或手指还在屏幕上时为1；由于用户的操作，屏幕产生惯性滑动时为2
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        val layoutManager: GridLayoutManager =
                            owner.mBinding.mRvDataList.layoutManager as GridLayoutManager
                        // findLastCompletelyVisibleItemPosition returns -1 when no item is fully
                        // visible, and -1 never raises the max.
                        val currentLastItem = layoutManager.findLastCompletelyVisibleItemPosition()
                        if (owner.mMaxLastPosition < currentLastItem) {
                            owner.mMaxLastPosition = currentLastItem
                        }
                        if (owner.mMinLastPosition < owner.mMaxLastPosition) {
                            val history = ArrayList<String>()
                            // The range includes both ends, so the item at mMinLastPosition is
                            // checked again, and mViewIdHistory keeps it from being sent twice.
                            // For example, min 3 and max 7 checks indexes 3, 4, 5, 6 and 7.
                            for (index in owner.mMinLastPosition..owner.mMaxLastPosition) {
                                // Indexes past the end of the adapter's current data are skipped.
                                if (owner.mGoodsAdapter.data.size > index) {
                                    val data = owner.mGoodsAdapter.data[index] as MonitorTiktokGoodsBean
                                    data.itemId?.let {
                                        if (!owner.mViewIdHistory.contains(it)) history.add(it)
                                    }
                                }
                            }
                            // Nothing is sent when every id in range was already reported or had a
                            // null itemId.
                            if (history.size > 0) {
                                owner.mPresenter.sendViewHistory(
                                    history,
                                    "2"
                                )
                                owner.mViewIdHistory.addAll(history)
                            }
                            // Advances only inside this branch, so when max equals min nothing
                            // moves.
                            owner.mMinLastPosition = owner.mMaxLastPosition
                        }
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        val layoutManager: GridLayoutManager =
                            owner.mBinding.mRvDataList.layoutManager as GridLayoutManager
                        val currentLastItem = layoutManager.findLastCompletelyVisibleItemPosition()
                        if (owner.mMaxLastPosition < currentLastItem) {
                            owner.mMaxLastPosition = currentLastItem
                        }
                    }
                    RecyclerView.SCROLL_STATE_SETTLING -> {
                        val layoutManager: GridLayoutManager =
                            owner.mBinding.mRvDataList.layoutManager as GridLayoutManager
                        val currentLastItem = layoutManager.findLastCompletelyVisibleItemPosition()
                        if (owner.mMaxLastPosition < currentLastItem) {
                            owner.mMaxLastPosition = currentLastItem
                        }
                    }
                }
            }
    }
}
