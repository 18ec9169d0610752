package com.talravel.aidata.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import java.security.MessageDigest

/**
 * A circle crop (for avatars) with a thin light-gray ring around it, so white pictures keep an
 * edge on a white page.
 */
class GrayBorderCircleCrop : CircleCrop() {

    companion object {
        private const val ID = "com.talravel.aidata.utils.GrayBorderCircleCrop"
        private val ID_BYTES = ID.toByteArray(Charsets.UTF_8)
        private const val BORDER_COLOR = 0xFFEEEEEE.toInt()
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val circle = super.transform(pool, toTransform, outWidth, outHeight)
        val size = minOf(circle.width, circle.height)
        // About 1dp at the output size: one pixel per 48 pixels of diameter, at least one.
        val borderWidth = (size / 48f).coerceAtLeast(1f)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = borderWidth
            color = BORDER_COLOR
        }
        val result = if (circle.isMutable) circle else circle.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(result)
        canvas.drawCircle(result.width / 2f, result.height / 2f, size / 2f - borderWidth / 2f, paint)
        canvas.setBitmap(null)
        return result
    }

    override fun equals(other: Any?): Boolean = other is GrayBorderCircleCrop

    override fun hashCode(): Int = ID.hashCode()

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
    }
}
