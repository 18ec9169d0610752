/*
 * Lets the real-time live view's sort popup switch the parent between goods and live modes, and
 * collapses the sale-type drop-down once the popup is dismissed.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.host

import android.widget.PopupWindow

import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.tiktok.brand.view.widget.SimpleRankPopupManager

class RealTimeLiveSortPopupCallback constructor(
    val rankList: Array<String>,
    val fragment: MonitorTiktokHostRealTimeLiveFragment
) : SimpleRankPopupManager.OnDropDownPopupCallback {

    override fun onItemClickListener(adapter: BaseRankAdapter, position: Int) {
        // The cast throws unless the fragment's parent is MonitorTiktokHostRealTimeFragment.
        val parent = fragment.parentFragment as MonitorTiktokHostRealTimeFragment
        // Matches the exact goods label; any other entry, including unknown ones, falls through to
        // REAL_TIME_LIVE.
        when(rankList[position]){
            "实时商品" -> {
                val type = "REAL_TIME_GOODS"
                parent.setItemType(type)
            } else -> {
                val type = "REAL_TIME_LIVE"
                parent.setItemType(type)
            }
        }
    }

    override fun configWindows(window: PopupWindow) {
        window.apply {
            setOnDismissListener {
                fragment.mBinding.mViewSaleType.shrink()
            }
        }
    }
}
