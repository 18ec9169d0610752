/*
 * Opens the shop group setting dialog for the shop bean held by this click handler.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok

import android.app.Activity

import com.talravel.aidata.mvp.tiktok.search.model.TiktokBaseShopBean
import com.talravel.aidata.mvp.tiktok.shop.view.dialog.TiktokShopGroupSettingDialog

internal class TiktokSearchShopSettingDialogClick(
    private val fragment: TiktokSearchShopFragment,
    private val bean: TiktokBaseShopBean
) : ((String) -> Unit) {
    override fun invoke(shopId: String) {
        // Uses the bean's shopId, or an empty string when it is null. requireActivity throws if
        // the fragment is detached.
        TiktokShopGroupSettingDialog(
            fragment.requireActivity() as Activity,
            bean.shopId ?: ""
        ).show()
    }
}
