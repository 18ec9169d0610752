package com.talravel.aidata.mvp.aidata.goods.view.fragment

import com.talravel.aidata.mvp.aidata.findshop.view.dialog.ShopGroupSettingDialog

// Opens the shop group setting dialog for the given shop id.
class ShopGroupDialogCallback(private val fragment: TaoBaoGoodsDetailFragment) : (String) -> Unit {
    override fun invoke(shopId: String) {
        val dialog = ShopGroupSettingDialog(fragment.supportActivity, shopId, "")
        // Stored on the fragment so the dialog stays reachable after this callback returns.
        fragment.mShopGroupSettingDialog = dialog
        fragment.mShopGroupSettingDialog?.show()
    }

}
