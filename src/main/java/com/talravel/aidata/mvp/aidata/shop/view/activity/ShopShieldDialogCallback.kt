/*
 * A callback that ignores its string and opens the shield-or-unmask dialog for the detail
 * activity's shop, using its current shield state.
 */
package com.talravel.aidata.mvp.aidata.shop.view.activity

import com.talravel.aidata.mvp.aidata.home.view.support.ShopShieldDelegate

internal class ShopShieldDialogCallback(
    private val activity: ShopDetailActivity,
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        // The shop id and mIsShield are read from the activity when the call is made.
        ShopShieldDelegate.showShieldOrUnmaskDialog(activity.supportFragmentManager, activity.mShopId, activity.mIsShield)
    }
}
