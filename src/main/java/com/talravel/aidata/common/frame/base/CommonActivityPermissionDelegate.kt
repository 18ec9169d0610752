/*
 * Hooks runtime permission requests so the activity can show explanatory tips first.
 */
package com.talravel.aidata.common.frame.base

import android.app.Activity
import android.content.Intent
import androidx.core.app.ActivityCompat

class CommonActivityPermissionDelegate(private val commonActivity: CommonActivity) : ActivityCompat.PermissionCompatDelegate {


    /**
     * Returning false tells ActivityCompat the request was not handled, so the normal system
     * prompt still follows the tips.
     */
    override fun requestPermissions(activity: Activity, permissions: Array<out String>, requestCode: Int): Boolean {
        commonActivity.showAuthTips(permissions)
        return false
    }

    /**
     * Returning false leaves result handling to the activity.
     */
    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        return false
    }
}
