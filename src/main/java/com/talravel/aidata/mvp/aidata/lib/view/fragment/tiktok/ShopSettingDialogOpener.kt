/*
 * Click callback that opens the group setting dialog for the bean's streamer, passing an empty id
 * when streamerId is null.
 */
package com.talravel.aidata.mvp.aidata.lib.view.fragment.tiktok

import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseHostBean
import com.talravel.aidata.mvp.tiktok.host.view.dialog.HostGroupSettingDialog

internal class ShopSettingDialogOpener(
    private val fragment: TiktokHostLibFragment,
    private val bean: TiktokBaseHostBean,
) : (String) -> Unit {


    /**
     * requireActivity throws if the fragment is no longer attached to an activity.
     */
    override operator fun invoke(dialogId: String) {
        HostGroupSettingDialog(
            fragment.requireActivity(),
            bean.streamerId ?: ""
        ).show()
    }
}
