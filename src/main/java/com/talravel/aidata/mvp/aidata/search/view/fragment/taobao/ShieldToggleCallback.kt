/*
 * Callback that opens the shield-or-unmask dialog in the fragment's child fragment manager,
 * passing the item id, or an empty string, and the item's current shield flag.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.taobao

import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.aidata.home.view.support.GoodsShieldDelegate

internal class ShieldToggleCallback(
    private val fragment: SearchGoodsFragment,
    private val item: HomeMainGoodsBean
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        GoodsShieldDelegate.showShieldOrUnmaskDialog(
            fragment.childFragmentManager,
            item.itemId.orEmpty(),
            item.isShield
        )
    }
}
