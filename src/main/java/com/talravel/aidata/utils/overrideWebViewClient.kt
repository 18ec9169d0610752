/*
 * Watches WebView navigations and, for URLs containing either of two marketplace hosts, extracts
 * an item id from the query and passes it to the constructor callback.
 */
package com.talravel.aidata.utils

import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * overrideWebViewClient
 * 功能：重写shouldOverrideUrlLoading获取要跳转的id
 */
class overrideWebViewClient(private val mOnGetItemIdSuc: (itemId: String) -> Unit) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        if (url != null) {
            if (url.contains("m.taobao.com")||url.contains("m.tmall.com")){   // 如果是淘宝或天猫
                // The id is the text after the first "id=" up to the next "&" or the end, so
                // "...?id=123&x=1" yields "123".
                if (url.contains("id=")){
                    val strs01 = url.split("id=")
                    val strs02 = strs01[1].split("&")
                    val itemID = strs02[0]
                    mOnGetItemIdSuc(itemID)
                }else if (url.contains("contentId=")){
                    val strs01 = url.split("contentId=")
                    val strs02 = strs01[1].split("&")
                    val itemID = strs02[0]
                    mOnGetItemIdSuc(itemID)
                }
            }
        }
        // The callback does not affect the return value, so the superclass still decides whether
        // the URL loads.
        return super.shouldOverrideUrlLoading(view, url)
    }
}
