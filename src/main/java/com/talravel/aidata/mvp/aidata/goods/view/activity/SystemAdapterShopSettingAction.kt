/*
 * Opens a new ShopGroupSettingDialog for the given item id, with an empty string as the second
 * argument.
 */
package com.talravel.aidata.mvp.aidata.goods.view.activity

import com.talravel.aidata.mvp.aidata.findshop.view.dialog.ShopGroupSettingDialog

internal class SystemAdapterShopSettingAction(private val activity: GoodsDetailActivity) : (String) -> Unit {
    override fun invoke(itemId: String) {
        ShopGroupSettingDialog(activity, "", itemId).show()
    }
}
