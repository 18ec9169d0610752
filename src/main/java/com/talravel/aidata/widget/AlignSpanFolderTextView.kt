/*
 * Draws folding text one character at a time, so that every line except the last is stretched to
 * the view width and colour spans from mSpanList are kept by switching paints per character.
 * onDraw stores the width inside the padding before the superclass draws, and the per-line drawer
 * reads it. The fold and unfold tail spans are recorded when they are first created. resetText
 * moves one of them into mSpanList according to mIsFold, and resetSpan clears both.
 */
package com.talravel.aidata.widget

import android.content.Context
import android.graphics.Canvas
import android.text.SpannableString
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet

import com.talravel.aidata.utils.LogUtils

class AlignSpanFolderTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SpanFolderTextView(context, attrs) {
    val TAG = "AlignSpanFolderTextView"

    private var mViewWidth: Int = 0

    /**
     * A copy of the base paint, so span colours can be set without changing paint itself.
     */
    private val mSpanPaint = TextPaint(paint)

    /**
     * One span instance is shared by the fold tail and the unfold tail.
     */
    private val mTailSpan = ForegroundColorSpan(tailColor)

    private var foldSpan: Span? = null

    private var unfoldSpan: Span? = null


    override fun onDraw(canvas: Canvas?) {
        mViewWidth = width - paddingLeft - paddingRight
        super.onDraw(canvas)
    }


    override fun drawText(canvas: Canvas?) {
        canvas?.let {
            // The drawing uses paint directly, so its colour is set back to the current text
            // colour first.
            paint.color = currentTextColor
            drawTextWithJustify(it)
        }
    }

    private fun drawTextWithJustify(canvas: Canvas) {
        val leftOffset = paddingLeft
        // fontMetricsInt.top is negative, so subtracting it moves the first baseline down far
        // enough that the tallest glyphs stay below the top padding.
        var topOffset = paddingTop - paint.fontMetricsInt.top
        val linesCount = layout.lineCount
        if (linesCount > 0) {
            var currentLineStartPos = 0
            for (lineNo in 0 until linesCount) {
                val lineStartPos = layout.getLineStart(lineNo)
                val lineEndPos = layout.getLineEnd(lineNo)
                val lineTxt = text.subSequence(lineStartPos, lineEndPos)
                LogUtils.loge(TAG, "content $lineTxt $lineHeight")
                // The last line keeps its natural spacing.
                val isJustify = lineNo != layout.lineCount - 1
                drawTextLineWithJustify(
                    canvas,
                    lineTxt,
                    leftOffset,
                    topOffset,
                    currentLineStartPos,
                    isJustify
                )
                topOffset += lineHeight
                // Lines are contiguous, so this running sum is the absolute text index where the
                // next line starts. Span ranges are matched against that index.
                currentLineStartPos += lineTxt.length
            }
        }
    }

    private fun drawTextLineWithJustify(
        canvas: Canvas,
        content: CharSequence,
        leftOffset: Int,
        topOffset: Int,
        currentLineStartPos: Int,
        isJustify: Boolean
    ) {
        var offsetX = leftOffset.toFloat()
        // Example: in a 300px width, a line measuring 270px with 11 characters gets 30 / 10 = 3px
        // added between each pair of characters.
        val extraWidth = mViewWidth - StaticLayout.getDesiredWidth(content, paint)
        var gap = extraWidth / (content.length - 1)
        if (!isJustify) {
            gap = 0f
        }
        LogUtils.loge(TAG, "extraWidth $extraWidth gap $gap")
        var desiredWidth = 0f
        content.forEachIndexed { index, s ->
            val targetSpan = getTargetSpan(mSpanList, currentLineStartPos + index)
            val char = s.toString()
            var canvasPaint: TextPaint = paint
            if (targetSpan?.span is ForegroundColorSpan && currentLineStartPos + index >= targetSpan.start && currentLineStartPos + index < targetSpan.end) {
                mSpanPaint.color = (targetSpan.span as ForegroundColorSpan).foregroundColor
                canvasPaint = mSpanPaint
            }
            canvas.drawText(
                char,
                offsetX,
                topOffset.toFloat(),
                canvasPaint
            )

            // Measuring the whole prefix with the current paint gives the width drawn so far.
            // Example: after index 2 with a gap of 3, the next x is left + width("abc") + 9.
            desiredWidth =
                StaticLayout.getDesiredWidth(content.subSequence(0, index + 1), canvasPaint)

            offsetX = leftOffset.toFloat() + desiredWidth + (index + 1) * gap
        }
    }

    /**
     * A linear scan that returns the first span in list order that covers index i and is a
     * ForegroundColorSpan. It runs once for every character drawn.
     */
    private fun getTargetSpan(spanPaint: List<Span>, i: Int): Span? {
        spanPaint.forEach {
            if (i >= it.start && i < it.end && it.span is ForegroundColorSpan) {
                return it
            }
        }
        return null
    }

    override fun onCreateFoldSpan(spanStr: SpannableString?, start: Int, end: Int) {
        // The tail is coloured in the spannable every time. Only the first range is recorded,
        // until resetSpan clears it.
        spanStr?.setSpan(mTailSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        if (foldSpan == null) {
            foldSpan = Span(start, end, mTailSpan, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }

    override fun onCreateUnFoldSpan(spanStr: SpannableString?, start: Int, end: Int) {
        spanStr?.setSpan(mTailSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        if (unfoldSpan == null) {
            unfoldSpan = Span(start, end, mTailSpan, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }

    override fun resetText() {
        super.resetText()
        // Chooses which tail span the per-character drawer colours: unfolded text gets the fold
        // span, folded text gets the unfold span.
        if (!mIsFold) {
            foldSpan?.run { mSpanList.add(this) }
            mSpanList.remove(unfoldSpan)
        } else {
            unfoldSpan?.run { mSpanList.add(this) }
            mSpanList.remove(foldSpan)
        }
    }

    override fun resetSpan() {
        super.resetSpan()
        // Clearing both lets the next create calls record fresh ranges.
        foldSpan = null
        unfoldSpan = null
    }
}
