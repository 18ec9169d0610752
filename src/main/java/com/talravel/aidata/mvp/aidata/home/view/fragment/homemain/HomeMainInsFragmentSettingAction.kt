/*
 * Invoking it opens SettingActivity. requireActivity throws IllegalStateException when the
 * fragment is not attached, whereas the nullable activity used elsewhere does not throw.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import android.content.Intent
import com.talravel.aidata.mvp.aidata.mine.view.activity.setting.SettingActivity

internal class HomeMainInsFragmentSettingAction(
    private val fragment: HomeMainInsFragment
) : () -> Unit {
    override fun invoke() {
        fragment.startActivity(Intent(fragment.requireActivity(), SettingActivity::class.java))
    }
}
