/*
 * Opens the shield-or-unmask dialog for one goods item on the fragment's child fragment manager.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib

import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.aidata.home.view.support.GoodsShieldDelegate

internal class HomeGoodsShieldToggleListener(
    private val fragment: HomeGoodsLibraryAllFragment,
    private val goodItem: HomeMainGoodsBean
) : (Boolean) -> Unit {

    override fun invoke(isShield: Boolean) {
        // The dialog gets an empty id when itemId is null, and it takes the item's current state
        // from goodItem.isShield.
        GoodsShieldDelegate.showShieldOrUnmaskDialog(
            fragment.childFragmentManager,
            goodItem.itemId ?: "",
            goodItem.isShield
        )
    }

}
