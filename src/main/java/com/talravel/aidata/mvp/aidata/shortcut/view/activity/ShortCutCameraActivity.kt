/*
 * Acts as the entry point for a camera shortcut, showing the splash layout. It forwards to the
 * camera screen if the app reports the checked activity present, and to the splash screen
 * otherwise. It finishes itself either way, so it does not stay in the back stack.
 */
package com.talravel.aidata.mvp.aidata.shortcut.view.activity

import android.content.Intent
import android.os.Bundle

import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseActivity
import com.talravel.aidata.mvp.aidata.splash.view.SplashActivity
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity

class ShortCutCameraActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_splash

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (App.instance.activityIsExist("javaClass")) {
            //栈中存在，直接启动目标界面
            startActivity(Intent(this@ShortCutCameraActivity, CameraActivity::class.java))
            finish()
        } else {
            //栈中不存在，则跳转至splash界面
            val startIntent = Intent(this, SplashActivity::class.java)
            // The "type" extra carries the search_pic_by_pic text, which tells the splash screen
            // which shortcut opened the app.
            startIntent.putExtra(
                "type",
                resources.getString(R.string.search_pic_by_pic)
            )
            startActivity(startIntent)
            finish()
        }
    }
}
