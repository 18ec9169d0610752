/*
 * Loads one URL in a WebView, described by the intent extras that startActivity writes. initWidget
 * reads the title and the toolbar flag, configures the WebView and loads the page, and initToolbar
 * wires back and close. Back, from either the toolbar arrow or the hardware key, first walks back
 * through the page history and only leaves the activity when there is none. TitleChromeClient
 * refreshes the title and the close button each time a page reports its title, and onDestroy
 * destroys the WebView.
 */
package com.talravel.aidata.base

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.KeyEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import com.talravel.aidata.R
import com.talravel.aidata.common.utils.BaseWebViewClient
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.IconFontTextView

/**
 * Shows a web page (e.g. a goods' own page) in the app, under a title bar with back and close.
 */
class BaseWebViewActivity : BaseActivity() {

    companion object {
        private const val KEY_SHOW_TOOLBAR = "showToolbar"
        private const val KEY_URL = "url"
        private const val KEY_TITLE = "title"
        private const val KEY_ITEM_ID = "itemId"

        /**
         * @param showToolbar whether the title bar shows above the page
         * @param url the page to load
         * @param title fixed title; when blank the page's own title is shown
         * @param itemId the goods the page belongs to
         */
        fun startActivity(context: Context, showToolbar: Boolean, url: String?, title: String?, itemId: String?) {
            // Null arguments are stored as empty strings, so readers of these keys never get null
            // from this path.
            val intent = Intent(context, BaseWebViewActivity::class.java)
                .putExtra(KEY_SHOW_TOOLBAR, showToolbar)
                .putExtra(KEY_URL, url ?: "")
                .putExtra(KEY_TITLE, title ?: "")
                .putExtra(KEY_ITEM_ID, itemId ?: "")
            // Starting an activity from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK, or Android throws.
            if (context !is android.app.Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private var mTitle = ""

    /**
     * Not cached: each access calls findViewById, so it works only once the layout from
     * getLayoutId is set.
     */
    private val mWebView: WebView
        get() = findViewById(R.id.web_view_content)

    override fun initWidget() {
        mTitle = intent.getStringExtra(KEY_TITLE) ?: ""
        // The toolbar shows unless the extra is present and false.
        findViewById<View>(R.id.toolbar).visibility =
            if (intent.getBooleanExtra(KEY_SHOW_TOOLBAR, true)) View.VISIBLE else View.GONE

        val webSettings = mWebView.settings
        webSettings.javaScriptEnabled = true
        // useWideViewPort together with loadWithOverviewMode zooms pages out so their width fits
        // the screen.
        webSettings.loadWithOverviewMode = true
        webSettings.useWideViewPort = true
        webSettings.domStorageEnabled = true
        mWebView.webChromeClient = TitleChromeClient()
        mWebView.webViewClient = BaseWebViewClient()
        mWebView.loadUrl(intent.getStringExtra(KEY_URL) ?: "")
    }

    /**
     * The arrow goes back in the page history while there is any and finishes otherwise; close
     * always finishes.
     */
    override fun initToolbar() {
        findViewById<IconFontTextView>(R.id.tv_back).setOnClickListener {
            if (mWebView.canGoBack()) {
                mWebView.goBack()
            } else {
                finish()
            }
        }
        findViewById<ImageView>(R.id.mIvClose).setOnClickListener {
            finish()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Hardware back is consumed only while the page has history; otherwise the default
        // handling closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun initStatusBar() {
        StatusBarUtil.setColor(this, Color.WHITE, 0)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_web_account
    }

    override fun onDestroy() {
        // The WebView's resources are released before the activity's own teardown in
        // super.onDestroy.
        mWebView.destroy()
        super.onDestroy()
    }

    inner class TitleChromeClient : WebChromeClient() {
        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            findViewById<TextView>(R.id.tv_title).visibility = View.VISIBLE
            // A fixed title from the intent wins; otherwise the page's title is used, or an empty
            // string when the page reports none.
            findViewById<TextView>(R.id.tv_title).text = if (mTitle.isBlank()) title ?: "" else mTitle
            // Close appears only once there is history, because back alone would then no longer
            // leave the page; it is re-evaluated on each reported title.
            findViewById<ImageView>(R.id.mIvClose).visibility =
                if (mWebView.canGoBack()) View.VISIBLE else View.GONE
        }
    }
}
