/*
 * Builds a ShopGroupSettingDialog with the value as its second argument and an empty third, keeps
 * it in mShopGroupSettingDialog, then shows it.
 */
package com.talravel.aidata.mvp.aidata.goods.view.activity

import com.talravel.aidata.mvp.aidata.findshop.view.dialog.ShopGroupSettingDialog

internal class RequestShopSettingAction(private val activity: GoodsDetailActivity) : (String) -> Unit {
    override fun invoke(value : String) {
        activity.mShopGroupSettingDialog = ShopGroupSettingDialog(activity,value, "")
        // The safe call is needed because Kotlin does not smart-cast a mutable nullable property,
        // even right after assigning it.
        activity.mShopGroupSettingDialog?.show()
    }

}
