/*
 * Connects the drop-down of MonitorTiktokHostCoopBrandSubFragment to its parent fragment and its
 * binding, holding the label array that the popup lists.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.host

import android.widget.PopupWindow

import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.tiktok.brand.view.widget.SimpleRankPopupManager

/**
 * Forwards the picked coop type to the parent fragment and collapses the sale type view on dismiss.
 */
class MonitorTiktokHostCoopBrandSortPopupCallback(
    val rankList: Array<String>,
    val owner: MonitorTiktokHostCoopBrandSubFragment
) : SimpleRankPopupManager.OnDropDownPopupCallback {

    override fun onItemClickListener(adapter: BaseRankAdapter, position: Int) {
        // The click position indexes rankList directly, so the array must follow the popup's item
        // order; the unchecked cast fails unless the owner sits inside
        // MonitorTiktokHostCoopBrandFragment.
        rankList[position].apply {
            ((owner.parentFragment as MonitorTiktokHostCoopBrandFragment)).setItemType(this)
        }
    }

    override fun configWindows(window: PopupWindow) {
        window.setOnDismissListener {
            owner.mBinding.mViewSaleType.shrink()
        }
    }
}
