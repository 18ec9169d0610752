/*
 * Shows a web page in the layout's web view under a white status bar and a title bar with no right
 * icon. The page title reported by the inner chrome client replaces the centred title text.
 * createAndAttachTitleBar stores the title bar support that WebClinet later reads, so a title that
 * arrives while mTitleBarSupport is still null is skipped.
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
import kotlinx.android.synthetic.main.activity_web_account.*

class PrivacyPolicyWebActivity : BaseActivity() {

    // Written only by createAndAttachTitleBar and read by WebClinet; null until the title bar is
    // built.
    var mTitleBarSupport: AbsTitleBarSupport<*>? = null

    override fun initWidget() {

        // Passing true also clears the cache files on disk, so the page is fetched fresh.
        web_view_content.clearCache(true)
        web_view_content.loadUrl("https://web.example/privacy-policy.html")
        // Page scripts can reach this activity's JavaScript-interface methods under the name
        // "android".
        web_view_content.addJavascriptInterface(this, "android")
        web_view_content.settings.apply {
            databaseEnabled = false
            //支持js
            javaScriptEnabled = true
        }
        web_view_content.webChromeClient = WebClinet()
    }

    override fun initStatusBar() = StatusBarUtil.setColor(this, Color.WHITE, 0)

    override fun createAndAttachTitleBar() {
        mTitleBarSupport = ZhiYiNormalTitleBarSupport.Builder(this)
                .showRightIcon(false)
                .build()
    }

    override fun enableAutoIdentifyLink() = false

    override fun getLayoutId() = R.layout.activity_web_account

    inner class WebClinet : WebChromeClient() {

        /**
         * A null title falls back to the default text, and the safe calls stop at the first null
         * holder.
         */
        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            mTitleBarSupport?.getTitleBarViewHolder()
                    ?.setText(R.id.titleBarTvCenterTitle, title ?: "隐私协议")
                    ?.setVisible(R.id.titleBarTvCenterTitle, true)
        }
    }
}
