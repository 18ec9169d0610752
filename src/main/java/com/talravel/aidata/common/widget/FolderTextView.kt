package com.talravel.aidata.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.text.Layout
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view that folds long text to [FOLD_LINE] lines ending in "…展开"; tapping the tail shows
 * the whole text. With [setCanFoldAgain] the expanded text ends in "收起", which folds it again.
 *
 * Subclasses may restyle the tails ([onCreateFoldSpan], [onCreateUnFoldSpan]) or draw the text
 * themselves ([drawText]).
 */
open class FolderTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    companion object {
        private const val FOLD_LINE = 3
        private const val ELLIPSIS = "…"
        private const val UNFOLD_TEXT = "展开"
        private const val FOLD_TEXT = "收起"
    }

    /** Colour of the "展开"/"收起" tails. */
    var tailColor: Int = Color.parseColor("#FF2F54EB")

    /** True while the text is shown folded. */
    protected var mIsFold = true

    private var mCanFoldAgain = false

    /** The text as the caller set it, before any folding. */
    private var mFullText: CharSequence = ""

    /** Set while this class puts the folded or unfolded text into the view. */
    private var mInternalSet = false

    /** The content width the display text was built for; 0 means build again on the next measure. */
    private var mBuiltWidth = 0

    private var mReady = false

    init {
        // The text given in the layout arrived before this class was set up, so it is taken over
        // here.
        mFullText = text ?: ""
        movementMethod = LinkMovementMethod.getInstance()
        highlightColor = Color.TRANSPARENT
        mReady = true
    }

    /**
     * Whether the expanded text offers "收起" to fold it again. Off by default.
     */
    fun setCanFoldAgain(canFoldAgain: Boolean) {
        mCanFoldAgain = canFoldAgain
        mBuiltWidth = 0
        requestLayout()
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        if (!mReady || mInternalSet) {
            super.setText(text, type)
            return
        }
        mFullText = text ?: ""
        mIsFold = true
        super.setText(text, type)
        mBuiltWidth = 0
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val contentWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED && contentWidth > 0 && contentWidth != mBuiltWidth) {
            mBuiltWidth = contentWidth
            resetText()
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onDraw(canvas: Canvas?) {
        drawText(canvas)
    }

    /**
     * Draws the text; by default as any text view does.
     */
    protected open fun drawText(canvas: Canvas?) {
        canvas?.let { super.onDraw(it) }
    }

    /**
     * Puts the folded or unfolded form of the full text into the view, for the width last
     * measured.
     */
    protected open fun resetText() {
        val width = mBuiltWidth
        val display: CharSequence = if (width <= 0) {
            mFullText
        } else {
            val layout = buildLayout(mFullText, width)
            when {
                layout.lineCount <= FOLD_LINE -> mFullText
                mIsFold -> buildFoldedText(layout, width)
                mCanFoldAgain -> buildUnfoldedText()
                else -> mFullText
            }
        }
        mInternalSet = true
        try {
            setText(display)
        } finally {
            mInternalSet = false
        }
    }

    /**
     * The first [FOLD_LINE] lines, cut so that "…展开" fits on the last one.
     */
    private fun buildFoldedText(layout: Layout, width: Int): CharSequence {
        val tail = ELLIPSIS + UNFOLD_TEXT
        var end = layout.getLineEnd(FOLD_LINE - 1)
        val lastLineStart = layout.getLineStart(FOLD_LINE - 1)
        val tailWidth = paint.measureText(tail)
        // Drops characters from the end until the last line plus the tail fits the width.
        while (end > lastLineStart) {
            val line = mFullText.subSequence(lastLineStart, end).toString().trimEnd('\n')
            if (paint.measureText(line) + tailWidth <= width) break
            end--
        }
        val builder = SpannableStringBuilder(mFullText.subSequence(0, end))
        while (builder.isNotEmpty() && builder[builder.length - 1] == '\n') {
            builder.delete(builder.length - 1, builder.length)
        }
        builder.append(ELLIPSIS)
        val start = builder.length
        builder.append(UNFOLD_TEXT)
        val spanStr = SpannableString(builder)
        spanStr.setSpan(object : TailClickSpan() {
            override fun onClick(widget: View) {
                mIsFold = false
                resetText()
            }
        }, start, spanStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        onCreateUnFoldSpan(spanStr, start, spanStr.length)
        return spanStr
    }

    /**
     * The full text followed by "收起".
     */
    private fun buildUnfoldedText(): CharSequence {
        val builder = SpannableStringBuilder(mFullText)
        builder.append(" ")
        val start = builder.length
        builder.append(FOLD_TEXT)
        val spanStr = SpannableString(builder)
        spanStr.setSpan(object : TailClickSpan() {
            override fun onClick(widget: View) {
                mIsFold = true
                resetText()
            }
        }, start, spanStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        onCreateFoldSpan(spanStr, start, spanStr.length)
        return spanStr
    }

    /**
     * Styles the "收起" tail of the unfolded text, [start] to [end].
     */
    protected open fun onCreateFoldSpan(spanStr: SpannableString?, start: Int, end: Int) {
    }

    /**
     * Styles the "展开" tail of the folded text, [start] to [end].
     */
    protected open fun onCreateUnFoldSpan(spanStr: SpannableString?, start: Int, end: Int) {
    }

    private fun buildLayout(text: CharSequence, width: Int): Layout {
        // The constructor form, since StaticLayout.Builder needs API 23 and minSdk is 21.
        @Suppress("DEPRECATION")
        return StaticLayout(text, TextPaint(paint), width, Layout.Alignment.ALIGN_NORMAL,
            lineSpacingMultiplier, lineSpacingExtra, includeFontPadding)
    }

    /**
     * The tail's clickable span, in [tailColor] and without underline.
     */
    private abstract inner class TailClickSpan : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            ds.color = tailColor
            ds.isUnderlineText = false
        }
    }
}
