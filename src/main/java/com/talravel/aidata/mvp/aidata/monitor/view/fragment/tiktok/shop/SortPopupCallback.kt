/*
 * Handles the cooperation-type dropdown: the tapped row's label is passed to the host fragment's
 * setItemType, and closing the popup collapses the sale-type view. The sub-fragment must be hosted
 * by MonitorTiktokShopCoopHostFragment, because the cast throws otherwise.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.shop

import android.widget.PopupWindow
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.tiktok.brand.view.widget.SimpleRankPopupManager

private class SortPopupCallback(
    private val rankList: Array<String>,
    private val fragment: MonitorTiktokShopCoopHostSubFragment
) : SimpleRankPopupManager.OnDropDownPopupCallback {
    override fun onItemClickListener(
        adapter: BaseRankAdapter,
        position: Int
    ) {
        // Row positions index rankList directly, so the adapter must list the same labels in the
        // same order.
        val s = rankList[position]
        val parent = fragment.parentFragment as MonitorTiktokShopCoopHostFragment
        parent.setItemType(s)
    }

    override fun configWindows(window: PopupWindow) {
        window.setOnDismissListener {
            fragment.mBinding.mViewSaleType.shrink()
        }
    }
}
