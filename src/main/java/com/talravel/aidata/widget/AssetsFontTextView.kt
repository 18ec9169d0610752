/*
 * Applies a typeface loaded from the app's assets, taking the file path from the assetsFont XML
 * attribute and falling back to a bundled font file when the attribute is absent.
 */
package com.talravel.aidata.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.talravel.aidata.R

open class AssetsFontTextView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatTextView(context, attributeSet, defStyle) {
    init {
        val typeArray = context.obtainStyledAttributes(attributeSet, R.styleable.AssetsFontTextView)
        val path = typeArray.getString(R.styleable.AssetsFontTextView_assetsFont)
            ?: "CangJiGaoDeGuoMiaoHei-CJgaodeguomh-2.ttf"
        typeArray.recycle()
        setFontPath(path)
    }

    private fun setFontPath(fontPath: String) {
        // The path is relative to the assets folder, and createFromAsset throws if no such file
        // exists.
        typeface = Typeface.createFromAsset(context.assets, fontPath)
    }
}
