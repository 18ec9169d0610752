/*
 * Click listener that opens DebugSettingActivity, with the given SettingActivity as the intent's
 * context.
 */
package com.talravel.aidata.mvp.aidata.mine.view.activity

import android.content.Intent
import android.view.View

internal class SettingActivityDebugClickListener(private val activity: SettingActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.startActivity(Intent(activity, DebugSettingActivity::class.java))
    }

}
