/*
 * Opens the shield-or-unmask dialog for one goods item on the fragment's child fragment manager.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib

import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.aidata.home.view.support.GoodsShieldDelegate

class ShieldDialogCallback(
    private val fragment: HomeGoodsLibraryDetailFragment,
    private val goodItem: HomeMainGoodsBean
) : Function1<Boolean, Unit> {
    /**
     * The Boolean argument is ignored; the item's own isShield value decides the dialog, and a
     * null item ID is passed as an empty string.
     */
    override fun invoke(value: Boolean) {
        GoodsShieldDelegate.showShieldOrUnmaskDialog(
            fragment.childFragmentManager,
            goodItem.itemId ?: "",
            goodItem.isShield
        )
    }
}
