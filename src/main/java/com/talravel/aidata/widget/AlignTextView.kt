/*
 * Draws the laid-out text itself, one line at a time, using the Layout's line starts, ends and
 * baselines instead of the platform drawing. A line that ends a paragraph is drawn as it is. Any
 * other line is drawn one character at a time, with equal extra space between characters.
 */
package com.talravel.aidata.widget

import android.content.Context
import android.graphics.Canvas
import android.text.Layout
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view that justifies its text: every line but the last of a paragraph is spread to the
 * full width, so Chinese text lines up on both edges.
 */
class AlignTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun onDraw(canvas: Canvas) {
        val layout: Layout? = layout
        // Before the first layout pass there are no lines to place, so the platform drawing is
        // used.
        if (layout == null) {
            super.onDraw(canvas)
            return
        }
        val textPaint = paint
        // The text is drawn straight with the view's paint, so the paint takes the colour and
        // drawable state for the current state.
        textPaint.color = currentTextColor
        textPaint.drawableState = drawableState
        val content = layout.text
        val viewWidth = width - compoundPaddingLeft - compoundPaddingRight
        canvas.save()
        // Moves the origin to the text area, so that Layout baselines, which start at 0, fall
        // inside the padding.
        canvas.translate(compoundPaddingLeft.toFloat(), extendedPaddingTop.toFloat())
        for (line in 0 until layout.lineCount) {
            val start = layout.getLineStart(line)
            val end = layout.getLineEnd(line)
            val baseline = layout.getLineBaseline(line).toFloat()
            var lineText = content.subSequence(start, end).toString()
            val endsParagraph = lineText.endsWith("\n") || line == layout.lineCount - 1
            lineText = lineText.trimEnd('\n')
            // A single character has no gap to spread over, and dividing by length - 1 would
            // divide by zero.
            if (endsParagraph || lineText.length < 2) {
                canvas.drawText(lineText, 0f, baseline, textPaint)
                continue
            }
            // Spreads the leftover width evenly between the characters.
            val gap = (viewWidth - textPaint.measureText(lineText)) / (lineText.length - 1)
            // Example: width 300 and a line of 5 characters measuring 240 give a gap of 15, so
            // each next character starts 15 pixels further on.
            var x = 0f
            for (ch in lineText) {
                val s = ch.toString()
                canvas.drawText(s, x, baseline, textPaint)
                x += textPaint.measureText(s) + gap
            }
        }
        canvas.restore()
    }
}
