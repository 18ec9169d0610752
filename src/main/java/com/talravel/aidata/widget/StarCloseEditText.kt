/*
 * An editable field that shows a star drawable at its right edge while its text is empty. The star
 * bitmap is built once in init and reapplied when the base class refreshes its drawables and when
 * focus changes.
 */
package com.talravel.aidata.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.talravel.aidata.common.utils.DensityUtils
import com.talravel.aidata.common.widget.CloseEditText

class StarCloseEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : CloseEditText(context, attrs) {

    private var mMustDrawable: Drawable?

    init {
        mMustDrawable = getDrawable(context)
        // Called here so the star appears before any typing or focus event.
        setEditTextDrawable()
    }

    override fun setEditTextDrawable() {
        // super runs first so that, for empty text, the star call comes last and wins.
        super.setEditTextDrawable()
        if (text.toString().isEmpty()) {
            setCompoundDrawables(null, null, mMustDrawable, null)
        }
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        if (text.toString().isEmpty()) {
            setCompoundDrawables(null, null, mMustDrawable, null)
        }
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
    }



    fun getDrawable(context: Context): BitmapDrawable {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = Color.parseColor("#FFF5212D")
        paint.textSize = DensityUtils.sp2px(context,16f).toFloat()
        val fontMetrics = paint.fontMetrics
        val fontWidth = paint.measureText("*")
        val height = fontMetrics.bottom - fontMetrics.top
        val bitmap = Bitmap.createBitmap(fontWidth.toInt(), height.toInt(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The y value puts the glyph's top at the bitmap's top: with top -40 and bottom 10, height
        // and canvas height are 50 and the baseline lands at 25 - 25 + 40 = 40.
        canvas.drawText("*", fontWidth.toInt() / 2f - fontWidth / 2f, canvas.height / 2f - height / 2f - fontMetrics.top, paint)
        val ds: BitmapDrawable = BitmapDrawable(context.resources, bitmap)
        // Bounds must be set because setCompoundDrawables uses them as given.
        ds.setBounds(0, 0, fontWidth.toInt(), height.toInt())
        return ds
    }

    protected override fun finalize() {
        super.finalize()
        mMustDrawable = null
    }

}
