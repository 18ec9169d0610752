/*
 * Handles a shortcut for taking a photo to upload. If the app reports the checked activity
 * present, it opens the inspiration upload screen with a true "type" flag. Otherwise it starts the
 * splash screen with the take_photo_to_upload text as "type". Either way it finishes at once.
 */
package com.talravel.aidata.mvp.aidata.shortcut.view.activity

import android.content.Intent
import android.os.Bundle

import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseActivity
import com.talravel.aidata.mvp.aidata.splash.view.SplashActivity
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.UploadInspirationActivity

class ShortCutCameraUploadActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_splash

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (App.instance.activityIsExist("javaClass")) {
            val intent = Intent(this, UploadInspirationActivity::class.java)
            // The same "type" key carries a Boolean on this path and a String on the splash path.
            intent.putExtra("type", true)
            startActivity(intent)
            finish()
        } else {
            //栈中不存在，则跳转至splash界面
            val startIntent = Intent(this, SplashActivity::class.java)
            startIntent.putExtra(
                "type",
                resources.getString(R.string.take_photo_to_upload)
            )
            startActivity(startIntent)
            finish()
        }
    }
}
