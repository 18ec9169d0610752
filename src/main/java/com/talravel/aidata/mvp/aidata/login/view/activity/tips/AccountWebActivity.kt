/*
 * Loads a fixed web form into a WebView with JavaScript on, and copies each page title it receives
 * into the center of a title bar built for this screen. The WebClinet chrome client reads
 * mTitleBarSupport through a ?. chain, so a title arriving before createAndAttachTitleBar has
 * stored a bar is dropped.
 */
package com.talravel.aidata.mvp.aidata.login.view.activity.tips

import android.graphics.Color
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.brisafen.titlebar.core.bar.AbsTitleBarSupport
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseActivity
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.widget.titlebar.ZhiYiNormalTitleBarSupport

class AccountWebActivity : BaseActivity() {

    /**
     * Stays null until createAndAttachTitleBar assigns it; WebClinet reads it to place page
     * titles.
     */
    var mTitleBarSupport:AbsTitleBarSupport<*>? = null

    override fun initWidget() {
        findViewById<WebView>(R.id.web_view_content).loadUrl("https://forms.example/account-form")
        // Exposes this activity to page scripts under the name "android"; on newer platform
        // versions only methods marked with JavascriptInterface are reachable from scripts.
        findViewById<WebView>(R.id.web_view_content).addJavascriptInterface(this, "android")
        val webSettings = findViewById<WebView>(R.id.web_view_content).settings
        findViewById<WebView>(R.id.web_view_content).webChromeClient = WebClinet()


        // 参数配置
        webSettings.javaScriptEnabled = true
    }

    override fun createAndAttachTitleBar() {
        mTitleBarSupport = ZhiYiNormalTitleBarSupport.Builder(this)
                .showRightIcon(false)
                .build()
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
            // A null title becomes an empty string, and the center title is made visible on every
            // call, even when the text is empty.
            mTitleBarSupport?.getTitleBarViewHolder()?.setText(R.id.titleBarTvCenterTitle, title?:"")
                    ?.setVisible(R.id.titleBarTvCenterTitle, true)
        }
    }
}
