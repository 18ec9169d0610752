package com.talravel.aidata.utils

import android.content.Intent
import com.talravel.aidata.App
import com.talravel.aidata.mvp.aidata.login.view.activity.tips.BaseWebActivity

/**
 * Opens pages from places that hold no activity of their own.
 */
object SkipActivityUtil {

    /** Shows [url] in the in-app web page with the title [title]. */
    fun startWebActivity(url: String, title: String) {
        val context = App.instance
        val intent = Intent(context, BaseWebActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("title", title)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
