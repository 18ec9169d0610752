/*
 * Forwards a type-popup pick to the parent goods fragment as the rankList string at the clicked
 * position. It collapses mViewSaleType when the popup closes.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.shop

import android.widget.PopupWindow

import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.tiktok.brand.view.widget.SimpleRankPopupManager

class TypePopupCallback(val rankList: Array<String>, val fragment: MonitorTiktokShopGoodsSubFragment) : SimpleRankPopupManager.OnDropDownPopupCallback {
    override fun onItemClickListener(adapter: BaseRankAdapter, position: Int) {
        fragment.apply {
            // position must lie within rankList, or the lookup throws. The cast below requires the
            // sub-fragment's parent to be a MonitorTiktokShopGoodsFragment.
            val itemType = rankList[position]
            (parentFragment as MonitorTiktokShopGoodsFragment).setItemType(itemType)
        }
    }

    override fun configWindows(window: PopupWindow) {
        window.setOnDismissListener {
            fragment.mBinding.mViewSaleType.shrink()
        }
    }
}
