/*
 * Switches the real-time parent between goods and live views from the sort popup, and collapses
 * the sale-type drop-down when the popup closes.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.host

import android.widget.PopupWindow

import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.tiktok.brand.view.widget.SimpleRankPopupManager

class RealTimeGoodsSortPopupCallback constructor(
    val rankList: Array<String>,
    val fragment: MonitorTiktokHostRealTimeGoodsFragment
) : SimpleRankPopupManager.OnDropDownPopupCallback {

    override fun onItemClickListener(adapter: BaseRankAdapter, position: Int) {
        // Requires the fragment to sit inside MonitorTiktokHostRealTimeFragment, or the cast
        // throws.
        val parent = fragment.parentFragment as MonitorTiktokHostRealTimeFragment
        val str = rankList[position]
        // Only the exact goods label selects REAL_TIME_GOODS; every other entry selects
        // REAL_TIME_LIVE.
        val type = if (str == "实时商品") "REAL_TIME_GOODS" else "REAL_TIME_LIVE"

        parent.setItemType(type)
    }

    override fun configWindows(window: PopupWindow) {
        window.apply {
            setOnDismissListener {
                fragment.mBinding.mViewSaleType.shrink()
            }
        }
    }
}
