/*
 * Takes an item id and shows ShopGroupSettingDialog for it on the fragment's supportActivity,
 * passing an empty string as the second argument.
 */
package com.talravel.aidata.mvp.aidata.goods.view.fragment

import android.app.Activity
import com.talravel.aidata.mvp.aidata.findshop.view.dialog.ShopGroupSettingDialog

internal class SystemAdapterShopGroupSettingOther(val fragment: TaoBaoGoodsDetailFragment) : Function1<String, Unit> {
    override fun invoke(itemId: String) {
        ShopGroupSettingDialog(fragment.supportActivity as Activity, "", itemId).show()
    }
}
