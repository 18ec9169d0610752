/*
 * Handles sort popup picks for a drop-down: a new option becomes its text and reloads the data
 * that drop-down controls.
 */
package com.talravel.aidata.mvp.aidata.shop.view.fragment

import android.widget.PopupWindow
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.tiktok.brand.view.widget.SimpleRankPopupManager
import com.talravel.aidata.widget.DropDownView

class SortPopupCallback(
    private val list: List<String>,
    private val item: String,
    private val selectorView: DropDownView,
    private val fragment: DetailMainFragment
) :
    SimpleRankPopupManager.OnDropDownPopupCallback {
    override fun onItemClickListener(adapter: BaseRankAdapter, position: Int) {
        val bean = list[position]
        // Picking the currently shown option does nothing.
        if (item == bean) return
        selectorView.setContent(bean)
        // Only the sale-trend date selector reloads sale-trend dates; any other selector reloads
        // new-trend data.
        if (selectorView == fragment.mBinding.mDpDate) {
            fragment.getSaleTrendSaleDate(bean)
        } else {
            fragment.getNewTrendData(bean)
        }
    }

    override fun configWindows(window: PopupWindow) {
        // Collapses the drop-down whenever the popup closes.
        window.setOnDismissListener {
            selectorView.shrink()
        }
    }
}
