/*
 * Opens SettingActivity from the owner fragment; requireActivity throws if the fragment is not
 * attached to an activity.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.tiktoklib

import android.content.Intent
import com.talravel.aidata.mvp.aidata.mine.view.activity.setting.SettingActivity

//去设置
class OpenSettingAction(private val owner: TikTokGoodsLibrarySubFragment) : Function0<Unit> {
    override fun invoke() {
        val intent = Intent(owner.requireActivity(), SettingActivity::class.java)
        owner.startActivity(intent)
    }
}
