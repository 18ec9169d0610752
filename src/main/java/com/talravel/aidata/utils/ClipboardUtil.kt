package com.talravel.aidata.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * Puts text on the system clipboard.
 */
class ClipboardUtil(private val context: Context) {

    private val mClipboardManager: ClipboardManager? =
        context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager

    /** Copies [text] as plain text under [label]. */
    fun copyText(label: String, text: String?) {
        mClipboardManager?.setPrimaryClip(ClipData.newPlainText(label, text ?: ""))
    }

    /**
     * Copies [text] both as plain text and as HTML, so apps that paste rich text keep it too. A
     * null text copies an empty string.
     */
    fun copyHtml(label: String, text: String?) {
        val plain = text ?: ""
        mClipboardManager?.setPrimaryClip(ClipData.newHtmlText(label, plain, android.text.Html.escapeHtml(plain)))
    }
}
