/*
 * Opens the host group setting dialog for the host bean held by this click handler.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok

import android.app.Activity

import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseHostBean
import com.talravel.aidata.mvp.tiktok.host.view.dialog.HostGroupSettingDialog

internal class TiktokSearchHostShopSettingDialogClick(
    private val fragment: TiktokSearchHostFragment,
    private val bean: TiktokBaseHostBean
) : ((String) -> Unit) {
    override fun invoke(shopId: String) {
        // Passes the bean's streamerId, or an empty string when it is null. requireActivity throws
        // if the fragment is not attached.
        HostGroupSettingDialog(fragment.requireActivity() as Activity, bean.streamerId ?: "").show()
    }
}
