/*
 * Handles a shortcut for uploading pictures. If the app reports the checked activity present, it
 * opens the inspiration upload screen with no extras. Otherwise it opens the splash screen with
 * the upload_pic text as "type". It then finishes.
 */
package com.talravel.aidata.mvp.aidata.shortcut.view.activity

import android.content.Intent
import android.os.Bundle

import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseActivity
import com.talravel.aidata.mvp.aidata.splash.view.SplashActivity
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.UploadInspirationActivity

class ShortCutUploadActivity: BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_splash

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (App.instance.activityIsExist("javaClass")) {
            // Unlike the camera upload shortcut, this path adds no "type" flag.
            startActivity(Intent(this, UploadInspirationActivity::class.java))
            finish()
        } else {
            //栈中不存在，则跳转至splash界面
            val startIntent = Intent(this, SplashActivity::class.java)
            // The shortcut's own label, which Splash (and login) compare the type with.
            startIntent.putExtra("type", resources.getString(R.string.upload_pic))
            startActivity(startIntent)
            finish()
        }
    }
}
