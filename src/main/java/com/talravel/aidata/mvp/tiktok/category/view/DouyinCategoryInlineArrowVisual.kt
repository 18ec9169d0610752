/*
 * Glyph resource, text size in sp and rotation for an arrow view.
 */
package com.talravel.aidata.mvp.tiktok.category.view

data class DouyinCategoryInlineArrowVisual(
    val glyphResId: Int,
    val textSizeSp: Float,
    val rotationDegrees: Float
)
