/*
 * Handles picks in the barrage sort drop-down. It writes the chosen title into the mDpBarrage
 * view, stores the matching type from the activity's mBarrageDimList in mBarrageStyle, and asks
 * the presenter to reload the barrage list for mLiveId. Dismissing the popup shrinks the same
 * view.
 */
package com.talravel.aidata.mvp.tiktok.live.view.activity

import android.widget.PopupWindow
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.tiktok.brand.view.widget.SimpleRankPopupManager
import com.talravel.aidata.widget.DropDownView

/**
 * 弹幕排序回调
 */
class BarrageDropDownCallback(
    val titleList: List<String>,
    val activity: TiktokLiveDetailActivity
) : SimpleRankPopupManager.OnDropDownPopupCallback {
    override fun onItemClickListener(adapter: BaseRankAdapter, position: Int) {
        val title = titleList[position]
        // Picking the title already shown does nothing, so the same request is not sent twice. The
        // string template turns a null content into "null".
        if ("${activity.findViewById<DropDownView>(R.id.mDpBarrage).content}" == title) {
            return
        }
        activity.findViewById<DropDownView>(R.id.mDpBarrage).content = title
        // Position indexes both titleList and mBarrageDimList, so the two lists must have the same
        // order and length.
        val data = activity.mBarrageDimList[position]
        activity.mBarrageStyle = data.type
        activity.mPresenter.getBarrageList(activity.mLiveId, activity.mBarrageStyle)
    }

    override fun configWindows(window: PopupWindow) {
        window.setOnDismissListener {
            activity.findViewById<DropDownView>(R.id.mDpBarrage).shrink()
        }
    }
}
