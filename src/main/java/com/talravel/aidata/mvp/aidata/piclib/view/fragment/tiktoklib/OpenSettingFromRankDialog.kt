/*
 * Opens the settings screen from the fragment's host activity when invoked, so it can be passed
 * wherever a no-argument `Function0<Unit>` callback is expected.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.tiktoklib

import android.content.Intent
import com.talravel.aidata.mvp.aidata.mine.view.activity.setting.SettingActivity
import kotlin.jvm.functions.Function0

internal class OpenSettingFromRankDialog(private val fragment: HomeTikTokGoodsLibrarySubFragment):Function0<Unit>{
    override fun invoke() {
        fragment.startActivity(Intent(fragment.requireActivity(), SettingActivity::class.java))
    }
}
