/*
 * This action opens the shield or unshield dialog for one goods item, hosted on the fragment's
 * child fragment manager.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.total

import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.aidata.home.view.support.GoodsShieldDelegate

/**
 * 屏蔽或解除屏蔽
 */
internal class ShieldToggleAction(
    private val fragment: TotalSearchItemSubFragment,
    private val item: HomeMainGoodsBean
) : (Boolean) -> Unit {
    override fun invoke(isMask: Boolean) {
        // A null itemId is passed to the dialog as an empty string.
        GoodsShieldDelegate.showShieldOrUnmaskDialog(fragment.childFragmentManager, item.itemId ?: "", item.isShield)
    }
}
