/*
 * A callback that takes a string, builds a ShopGroupSettingDialog for the detail activity from it
 * and an empty second argument, stores it on the activity and shows it.
 */
package com.talravel.aidata.mvp.aidata.shop.view.activity

import com.talravel.aidata.mvp.aidata.findshop.view.dialog.ShopGroupSettingDialog

internal class ShopGroupDialogCallback(
    private val activity: ShopDetailActivity,
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        // Each call replaces the dialog reference the activity holds.
        activity.mShopGroupSettingDialog = ShopGroupSettingDialog(activity, it, "")
        activity.mShopGroupSettingDialog?.show()
    }
}
