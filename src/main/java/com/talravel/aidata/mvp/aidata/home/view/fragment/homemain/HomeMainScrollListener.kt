/*
 * Reports newly viewed items to the presenter once the owner's list stops scrolling. Each idle
 * event raises the owner's highest fully visible position. It then gathers item ids from the
 * owner's lower mark up to that maximum, drops ids already in the owner's view history, and sends
 * the rest. The owner's two position marks and its history carry this state between events. The
 * current type string picks both the expected layout manager and the adapter that supplies ids.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.talravel.aidata.mvp.aidata.home.presenter.HomeMainSelectedPresenter
import com.talravel.aidata.mvp.aidata.home.view.adapter.BaseTikTokGoodsAdapter
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeMainGoodsAdapter
import com.talravel.aidata.mvp.aidata.home.view.adapter.ZkBasePictureAdapter

internal class HomeMainScrollListener(private val owner: HomeMainSelectedFragment): RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            //停止滚动后，记录最大可见位置，并上报新浏览到的条目
            when {
                // These two types expect a grid layout; with any other manager the event is
                // dropped and nothing is reported.
                owner.mCurrentType == "抖音达人" || owner.mCurrentType == "淘系店铺" -> {
                    if (owner.mBinding.mRvList.layoutManager !is GridLayoutManager){
                        return
                    }
                    val lManager = owner.mBinding.mRvList.layoutManager as GridLayoutManager
                    // This returns NO_POSITION (-1) when no item is fully visible, which never
                    // raises the maximum.
                    val maxPosition = lManager.findLastCompletelyVisibleItemPosition()
                    if (owner.mMaxLastPosition < maxPosition) {
                        owner.mMaxLastPosition = maxPosition
                    }
                }
                else -> {
                    if (owner.mBinding.mRvList.layoutManager !is StaggeredGridLayoutManager) {
                        return
                    }
                    val lastPositions = IntArray(2)
                    (owner.mBinding.mRvList.layoutManager as StaggeredGridLayoutManager).findLastCompletelyVisibleItemPositions(
                        lastPositions
                    )
                    // The larger per-span position is the candidate; for example, spans ending at
                    // 7 and 8 give 8, which replaces a stored maximum of 5.
                    if (owner.mMaxLastPosition < if (lastPositions[1] > lastPositions[0]) lastPositions[1] else lastPositions[0]) {
                        owner.mMaxLastPosition =
                            if (lastPositions[1] > lastPositions[0]) lastPositions[1] else lastPositions[0]
                    }
                }
            }

            // A lower mark already at the maximum means no rows are new since the last report.
            if (owner.mMinLastPosition >= owner.mMaxLastPosition) {
                return
            }
            val idList = arrayListOf<String>()
            // Both ends are included: with lower mark 3 and maximum 8, positions 3 to 8 are
            // checked, and 8 is checked again on the next event.
            for (i in owner.mMinLastPosition until owner.mMaxLastPosition + 1) {
                // A safe cast gives null when the list's adapter is not the class expected for the
                // current type.
                val adapter = when (owner.mCurrentType) {
                    "抖音达人" -> {
                        (owner.mBinding.mRvList.adapter as? BaseTikTokGoodsAdapter)
                    }
                    "淘系店铺" -> {
                        (owner.mBinding.mRvList.adapter as? HomeMainGoodsAdapter)
                    }
                    else -> {
                        (owner.mBinding.mRvList.adapter as? ZkBasePictureAdapter)
                    }
                }
                // A null adapter exits the whole handler, so ids already gathered are not sent and
                // the lower mark does not move. A position past the end of the data skips only
                // that position.
                adapter?.let {
                    if (it.data.size <= i) {
                        return@let
                    }
                    val id = when (owner.mCurrentType) {
                        "抖音达人" -> {
                            val item =
                                (owner.mBinding.mRvList.adapter as BaseTikTokGoodsAdapter).data[i]
                            item.itemId
                        }
                        "淘系店铺" -> {
                            val item =
                                (owner.mBinding.mRvList.adapter as HomeMainGoodsAdapter).data[i]
                            item.itemId
                        }
                        else -> {
                            val item =
                                (owner.mBinding.mRvList.adapter as ZkBasePictureAdapter).data[i]
                            item.imageGroupEntityId
                        }
                    }
                    // Null ids are skipped, and the history check stops ids from earlier reports,
                    // such as the rechecked end position, being sent twice.
                    if (id != null && !owner.mViewIdHistory.contains(id)) {
                        idList.add(id)
                    }
                } ?: return
            }
            if (idList.size > 0) {
                owner.mPresenter.sendViewHistory(
                    owner.mCurrentType,
                    idList
                )
                owner.mViewIdHistory.addAll(idList)
            }
            // The lower mark advances even when no new ids were found, so the next event starts
            // from this maximum.
            owner.mMinLastPosition = owner.mMaxLastPosition
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) { }
}
