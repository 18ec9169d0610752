/*
 * Handles a shortcut for submitting a record. If the app reports the checked activity present, it
 * opens the information entry screen directly. Otherwise it opens the splash screen tagged with
 * the commit_record text. It finishes itself afterwards in both cases.
 */
package com.talravel.aidata.mvp.aidata.shortcut.view.activity

import android.content.Intent
import android.os.Bundle

import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseActivity
import com.talravel.aidata.common.utils.startActivity
import com.talravel.aidata.mvp.aidata.record.view.activity.IncludeInformationActivity
import com.talravel.aidata.mvp.aidata.splash.view.SplashActivity

class ShortCutCommitRecordActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_splash

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (App.instance.activityIsExist("javaClass")) {
            // This uses the imported startActivity helper, which takes a class rather than an
            // Intent, and passes no extras.
            startActivity(IncludeInformationActivity::class.java)
            finish()
        } else {
            //栈中不存在，则跳转至splash界面
            val startIntent = Intent(this, SplashActivity::class.java)
            startIntent.putExtra(
                "type",
                resources.getString(R.string.commit_record)
            )
            startActivity(startIntent)
            finish()
        }
    }
}
