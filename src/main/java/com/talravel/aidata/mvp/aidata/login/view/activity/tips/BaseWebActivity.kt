/*
 * Generic in-app browser that loads the URL from the "url" extra. The header shows the "title"
 * extra when one is given and the page's own title otherwise. The toolbar back icon and the
 * hardware back key both step back through WebView history, but only when the previous entry has a
 * non-empty URL. WebClinet shows the close icon only while there is history, so a single tap can
 * still leave from a deep page.
 */
package com.talravel.aidata.mvp.aidata.login.view.activity.tips

import android.graphics.Color
import android.os.Build
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseActivity
import com.talravel.aidata.common.utils.BaseWebViewClient
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.IconFontTextView

class BaseWebActivity : BaseActivity() {

    private var mTitle = ""

    override fun initWidget() {
        Log.d("time", System.currentTimeMillis().toString())
        // A missing extra becomes an empty URL, which is still passed to loadUrl.
        val url = intent.getStringExtra("url") ?: ""
        // An empty value here makes WebClinet fall back to the page's own title.
        mTitle = intent.getStringExtra("title") ?: ""
        findViewById<View>(R.id.toolbar).visibility = View.VISIBLE

        findViewById<WebView>(R.id.web_view_content).loadUrl(url)
        findViewById<WebView>(R.id.web_view_content).addJavascriptInterface(this, "android")
        val webSettings = findViewById<WebView>(R.id.web_view_content).settings
        findViewById<WebView>(R.id.web_view_content).webChromeClient = WebClinet()
        findViewById<WebView>(R.id.web_view_content).webViewClient = BaseWebViewClient()

        // 参数配置
        webSettings.javaScriptEnabled = true
        webSettings.loadWithOverviewMode = true
        webSettings.domStorageEnabled = true
        // With this flag set, images are not fetched over the network, while the rest of the page
        // still loads.
        webSettings.blockNetworkImage = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //允许混合内容加载
            webSettings.mixedContentMode = 0
        }
        webSettings.useWideViewPort = true
    }

    override fun initToolbar() {

        // If history exists but currentIndex is 0 or the previous URL is empty, this click neither
        // goes back nor finishes. With no history at all, it finishes the activity.
        findViewById<IconFontTextView>(R.id.tv_back).setOnClickListener {
            if (findViewById<WebView>(R.id.web_view_content).canGoBack()) {
                //有后退栈
                val clearHistoryList = findViewById<WebView>(R.id.web_view_content).copyBackForwardList()
                if (clearHistoryList.currentIndex > 0) {
                    val historyUrl = clearHistoryList.getItemAtIndex(clearHistoryList.currentIndex - 1).url
                    if (!historyUrl.isNullOrEmpty()) {
                        findViewById<WebView>(R.id.web_view_content).goBack()
                    }
                }
            } else {
                finish()
            }
        }

        findViewById<ImageView>(R.id.mIvClose).setOnClickListener {
            finish()
        }
    }

    /**
     * Consumes the back key only when it really navigates back. Every other case, including an
     * empty previous URL, is passed to super.onKeyDown.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK && findViewById<WebView>(R.id.web_view_content).canGoBack()) {
            //有后退栈
            val clearHistoryList = findViewById<WebView>(R.id.web_view_content).copyBackForwardList()
            if (clearHistoryList.currentIndex > 0) {
                val url = clearHistoryList.getItemAtIndex(clearHistoryList.currentIndex - 1).url
                if (url.isNullOrEmpty()) {
                    return super.onKeyDown(keyCode, event)
                } else {
                    findViewById<WebView>(R.id.web_view_content).goBack()
                    return true
                }
            } else {
                return super.onKeyDown(keyCode, event)
            }
        } else {
            return super.onKeyDown(keyCode, event)
        }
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
            findViewById<TextView>(R.id.tv_title).setVisibility(View.VISIBLE)
            // The "title" extra wins over the page title. This callback can run again for later
            // pages, and the header is rewritten each time.
            if (mTitle == ""){
                findViewById<TextView>(R.id.tv_title).text = title
            }else{
                findViewById<TextView>(R.id.tv_title).text = mTitle
            }

            // Recomputed on each title event: the close icon is visible only while canGoBack is
            // true, because on the first page the back icon already finishes.
            findViewById<ImageView>(R.id.mIvClose).visibility = if (findViewById<WebView>(R.id.web_view_content).canGoBack()) View.VISIBLE else View.GONE
        }
    }
}
