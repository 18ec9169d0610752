/*
 * Callback that builds and shows a new HostGroupSettingDialog for the activity's mId each time it
 * is invoked, reading mId at that moment.
 */
package com.talravel.aidata.mvp.tiktok.host.view.activity

import com.talravel.aidata.mvp.tiktok.host.view.dialog.HostGroupSettingDialog

class InitSubBtn3GroupSettingCallback(private val activity: HostDetailActivity) :
    Function1<String, Unit> {
    override fun invoke(itemId: String) {
        HostGroupSettingDialog(activity, activity.mId).show()
    }
}
