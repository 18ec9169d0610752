package com.talravel.aidata.utils.ext

import android.widget.EditText

/**
 * Description: 根据文字长度截取文字
 */
fun EditText.setTruncationText(text:String,maxLength:Int){
    // Nothing is set when truncation gives null or blank text.
    val truncated = truncation(text,maxLength)
    if (truncated.isNullOrBlank()) return
    setText(truncated)
    setSelection(this.text.length) // 从最末尾初始化
}

/**
 * [text] cut to at most [maxLength] characters; null for null text.
 */
private fun truncation(text: String?, maxLength: Int): String? {
    text ?: return null
    if (maxLength <= 0) return ""
    if (text.codePointCount(0, text.length) <= maxLength) return text
    return text.substring(0, text.offsetByCodePoints(0, maxLength))
}
