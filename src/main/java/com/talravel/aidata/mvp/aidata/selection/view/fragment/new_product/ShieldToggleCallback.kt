/*
 * Opens the shield-or-unmask dialog for one goods item when its toggle changes. The checked flag
 * is ignored: the dialog gets the item's current isShield value, and a null item id is passed as
 * an empty string.
 */
package com.talravel.aidata.mvp.aidata.selection.view.fragment.new_product

import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.aidata.home.view.support.GoodsShieldDelegate

class ShieldToggleCallback(
    private val fragment: TaoBaoNewProductFragment,
    private val goodItem: HomeMainGoodsBean
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        GoodsShieldDelegate.showShieldOrUnmaskDialog(
            fragment.childFragmentManager,
            goodItem.itemId ?: "",
            goodItem.isShield
        )
    }
}
