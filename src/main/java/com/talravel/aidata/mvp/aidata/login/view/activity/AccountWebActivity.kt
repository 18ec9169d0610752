/*
 * Shows a web page in web_view_content and copies each page title that the WebView reports into
 * tv_title. initWidget loads the page, registers the activity as a JavaScript interface named
 * "android", installs WebClinet as the chrome client and enables JavaScript. The status bar is set
 * to white.
 */
package com.talravel.aidata.mvp.aidata.login.view.activity

import android.graphics.Color
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseActivity
import com.talravel.aidata.utils.StatusBarUtil
import kotlinx.android.synthetic.main.activity_web_account.*

class AccountWebActivity: BaseActivity() {
    override fun initWidget() {
        web_view_content.loadUrl("https://account-form.example/apply")
        web_view_content.addJavascriptInterface(this,"android")
        val settings = web_view_content.settings
        web_view_content.setWebChromeClient(WebClinet())
        settings.javaScriptEnabled = true
    }

    override fun initStatusBar() {
        StatusBarUtil.setColor(this, Color.WHITE, 0)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_web_account
    }

    inner class WebClinet : WebChromeClient() {
        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            // Each title report overwrites the previous text and makes the title view visible.
            tv_title.visibility = View.VISIBLE
            tv_title.text = title
        }
    }
}
