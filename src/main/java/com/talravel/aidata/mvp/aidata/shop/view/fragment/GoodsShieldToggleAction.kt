/*
 * Opens the shield-or-unmask dialog for a goods item in the fragment's child fragment manager. It
 * passes the item id, or an empty string when null, and the item's current isShield flag.
 */
package com.talravel.aidata.mvp.aidata.shop.view.fragment

import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.aidata.home.view.support.GoodsShieldDelegate

internal class GoodsShieldToggleAction(
    private val fragment: DetailGoodsFragment,
    private val goodItem: HomeMainGoodsBean,
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        GoodsShieldDelegate.showShieldOrUnmaskDialog(fragment.childFragmentManager, goodItem.itemId ?: "", goodItem.isShield)
    }
}
