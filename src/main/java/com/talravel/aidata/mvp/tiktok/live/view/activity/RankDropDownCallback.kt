/*
 * Handles picks in the goods rank sort drop-down. It shows the chosen title in mDpSort, stores the
 * matching type from mBringGoodRankSortList as mBringGoodRankType, and writes it into
 * mFilterGoodsMap under "rankType". It then asks the presenter to reload the goods list with that
 * filter map and true. Dismissing the popup shrinks mDpSort.
 */
package com.talravel.aidata.mvp.tiktok.live.view.activity

import android.widget.PopupWindow
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.tiktok.brand.view.widget.SimpleRankPopupManager
import com.talravel.aidata.widget.DropDownView

/**
 * 排行榜排序回调
 */
class RankDropDownCallback(
    val titleList: List<String>,
    val activity: TiktokLiveDetailActivity
) : SimpleRankPopupManager.OnDropDownPopupCallback {
    override fun onItemClickListener(adapter: BaseRankAdapter, position: Int) {
        val title = titleList[position]
        // Re-picking the current title returns early, so the goods list is not reloaded.
        if ("${activity.findViewById<DropDownView>(R.id.mDpSort).content}" == title) {
            return
        }
        activity.findViewById<DropDownView>(R.id.mDpSort).content = title
        // Position indexes both titleList and mBringGoodRankSortList, so the two lists must match
        // in order and length.
        val data = activity.mBringGoodRankSortList[position]
        activity.mBringGoodRankType = data.type
        // mFilterGoodsMap belongs to the activity, so the new rank type stays in it for later
        // requests that reuse the map.
        activity.mFilterGoodsMap["rankType"] = activity.mBringGoodRankType
        activity.mPresenter.getGoodsList(activity.mFilterGoodsMap, true)
    }

    override fun configWindows(window: PopupWindow) {
        window.setOnDismissListener {
            activity.findViewById<DropDownView>(R.id.mDpSort).shrink()
        }
    }
}
