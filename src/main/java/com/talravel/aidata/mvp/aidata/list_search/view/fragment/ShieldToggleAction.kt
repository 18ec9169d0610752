/*
 * Opens the shield or unmask dialog for a search result through GoodsShieldDelegate. It passes the
 * fragment's child fragment manager, the item id (empty when null) and the item's current isShield
 * value.
 */
package com.talravel.aidata.mvp.aidata.list_search.view.fragment

import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.aidata.home.view.support.GoodsShieldDelegate

/**
 * 描述：弹出屏蔽/取消屏蔽对话框
 */
internal class ShieldToggleAction(
    private val fragment: ListSearchFragment,
    private val goodItem: HomeMainGoodsBean
) : (Boolean) -> Unit {
    override fun invoke(newShieldValue: Boolean) {
        GoodsShieldDelegate.showShieldOrUnmaskDialog(
            fragment.childFragmentManager,
            goodItem.itemId ?: "",
            goodItem.isShield
        )
    }
}
