/*
 * Opens the group setting dialog for one host's streamer id when invoked as a (String) -> Unit
 * callback; the category name argument is not used.
 */
package com.talravel.aidata.mvp.aidata.lib.view.fragment.tiktok.host

import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseHostBean
import com.talravel.aidata.mvp.tiktok.host.view.dialog.HostGroupSettingDialog

/** Opens the group setting dialog for the host's streamer id. */
internal class TiktokHostLibFragmentShopSettingDialogOpener(
    private val fragment: TiktokHostLibFragment,
    private val bean: TiktokBaseHostBean,
) : (String) -> Unit {
    override fun invoke(cateName: String) {
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the callback runs.
        val activity = fragment.requireActivity()
        val streamerId = bean.streamerId.orEmpty()
        HostGroupSettingDialog(activity, streamerId).show()
    }
}
