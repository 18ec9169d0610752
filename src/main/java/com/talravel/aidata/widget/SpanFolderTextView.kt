/*
 * A folding text view that remembers the spans of a spanned text and lays the same spans over
 * later texts. setText rebuilds the remembered list only when it is missing, empty or a lone
 * ClickableSpan; resetSpan empties it so the next setText parses afresh.
 */
package com.talravel.aidata.widget

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.widget.TextView
import com.talravel.aidata.common.widget.FolderTextView

open class SpanFolderTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FolderTextView(context, attrs, defStyleAttr){

    protected lateinit var mSpanList: MutableList<Span>

    // 保留首次解析出的Span，之后的setText重新套用这些Span
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        // The isInitialized check covers setText calls made before the list is assigned, such as
        // from the TextView constructor.
        if (!this::mSpanList.isInitialized || mSpanList.isEmpty() || (mSpanList.size == 1 && mSpanList[0].span is ClickableSpan)) {
            mSpanList = mutableListOf()
            mSpanList.addAll(getAllSpan(text))
        }
        val builder = SpannableStringBuilder(text)
        if (text != null && text.isNotEmpty()) {
            mSpanList.forEach {
                // A span is reapplied only when its end is below the new length: for a
                // 10-character text, a span ending at 10 is skipped.
                if (it.end < text.length) {
                    builder.setSpan(it.span, it.start, it.end, it.flag)
                }
            }
        }
        super.setText(builder, type)
    }

    private fun getAllSpan(text: CharSequence?): MutableList<Span> {
        val result = mutableListOf<Span>()
        if (text == null || text.isEmpty()) {
            return result
        }
        if (text is Spanned) {
            // Asking for Any collects every span type over the whole text.
            val list: Array<Any>? = text.getSpans(0, text.length, Any::class.java)
            list?.let {
                it.forEach {
                    val start = text.getSpanStart(it)
                    val end = text.getSpanEnd(it)
                    val flag = text.getSpanFlags(it)
                    result.add(Span(start, end, it, flag))
                }
            }
        }
        return result
    }

    /**
     * 清空之前解析的Span
     */
    open fun resetSpan() {
        mSpanList.clear()
    }

    /**
     * Holds one span object with the range and flags it had in the parsed text.
     */
    class Span(var start: Int, var end: Int, var span: Any, var flag: Int)
}
