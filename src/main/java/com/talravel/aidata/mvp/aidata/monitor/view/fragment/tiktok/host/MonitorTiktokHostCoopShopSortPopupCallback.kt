/*
 * Links the drop-down of MonitorTiktokHostCoopShopSubFragment to the shop container and to the
 * sub-fragment binding, keeping the label array that the popup shows.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.host

import android.widget.PopupWindow

import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.tiktok.brand.view.widget.SimpleRankPopupManager

/**
 * Forwards the picked coop type to the parent fragment and collapses the sale type view on dismiss.
 */
class MonitorTiktokHostCoopShopSortPopupCallback(
    val rankList: Array<String>,
    val owner: MonitorTiktokHostCoopShopSubFragment
) : SimpleRankPopupManager.OnDropDownPopupCallback {

    override fun onItemClickListener(adapter: BaseRankAdapter, position: Int) {
        // The position is used as an index into rankList, so the labels must match the popup
        // order; the plain cast fails if the parent is not MonitorTiktokHostCoopShopFragment.
        rankList[position].apply {
            ((owner.parentFragment as MonitorTiktokHostCoopShopFragment)).setItemType(this)
        }
    }

    override fun configWindows(window: PopupWindow) {
        window.setOnDismissListener {
            owner.mBinding.mViewSaleType.shrink()
        }
    }
}
