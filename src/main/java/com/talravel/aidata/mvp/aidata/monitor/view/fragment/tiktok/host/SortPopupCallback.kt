/*
 * Forwards a sort popup pick to the parent title fragment and collapses the sale-type view when
 * the popup closes.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.host

import android.widget.PopupWindow

import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.tiktok.brand.view.widget.SimpleRankPopupManager

class SortPopupCallback(val rankList: Array<String>, val fragment: MonitorTiktokGoodsFragment) : SimpleRankPopupManager.OnDropDownPopupCallback {
    override fun onItemClickListener(adapter: BaseRankAdapter, position: Int) {
        // Position indexes rankList, so the adapter's rows must line up with it.
        val selectItem = rankList[position]
        // The cast throws unless this fragment is hosted inside that title fragment.
        val parentFragment = fragment.parentFragment as MonitorTiktokGoodsTitleFragment
        parentFragment.setItemType(selectItem)
    }

    override fun configWindows(window: PopupWindow) {
        window.setOnDismissListener { fragment.mBinding.mViewSaleType.shrink() }
    }
}
