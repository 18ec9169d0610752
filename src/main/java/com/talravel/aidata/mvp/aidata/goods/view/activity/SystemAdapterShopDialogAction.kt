/*
 * Opens a new ShopGroupSettingDialog on each call, passing an empty second argument and the value
 * as the third.
 */
package com.talravel.aidata.mvp.aidata.goods.view.activity

import com.talravel.aidata.mvp.aidata.findshop.view.dialog.ShopGroupSettingDialog

internal class SystemAdapterShopDialogAction(private val activity: GoodsDetailActivity) : (String) -> Unit {
    override fun invoke(value: String) {
        ShopGroupSettingDialog(activity, "", value).show()
    }
}
