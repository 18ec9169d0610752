/*
 * Long-click listener that makes the debug setting row visible on the given SettingActivity and
 * returns true, consuming the long press.
 */
package com.talravel.aidata.mvp.aidata.mine.view.activity

import android.view.View
import kotlinx.android.synthetic.main.acivity_setting.*

internal class SettingActivityLongClickListener(private val activity: SettingActivity) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        activity.mClDebugSetting.visibility = View.VISIBLE
        return true
    }

}
