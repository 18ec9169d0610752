/*
 * Shows GoodsShieldDelegate's shield-or-unmask dialog in the fragment's child fragment manager. It
 * passes the item's id, or an empty string when that is null, and the item's own isShield flag.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.aidata.home.view.support.GoodsShieldDelegate

private class ShieldToggleAction(
    private val item: HomeMainGoodsBean,
    private val mFragment: HomeMainSelectedFragment
) : Function1<Boolean, Unit> {
    override fun invoke(isMasked: Boolean) {
        GoodsShieldDelegate.showShieldOrUnmaskDialog(
            mFragment.childFragmentManager,
            item.itemId ?: "",
            item.isShield
        )
    }

}
