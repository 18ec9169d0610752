package com.talravel.aidata.common.utils

import android.content.Context
import android.graphics.Bitmap
import kotlin.math.roundToInt

/**
 * Blurs a snapshot (of a screen behind a panel, say). The image is first scaled down, which
 * blurs it further and keeps the work small, then box-blurred three times, which comes close to
 * a gaussian blur.
 */
object BlurBitmap {

    /** The snapshot is blurred at this share of its size. */
    private const val BITMAP_SCALE = 0.4f

    /** The largest radius, in pixels of the scaled image. */
    private const val MAX_RADIUS = 25f

    /**
     * A blurred copy of image, at 40% of its size; radius (at most 25) is in pixels of that copy.
     * context is not needed for the work and may be null.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun blur(context: Context?, image: Bitmap, blurRadius: Float): Bitmap {
        val width = (image.width * BITMAP_SCALE).roundToInt().coerceAtLeast(1)
        val height = (image.height * BITMAP_SCALE).roundToInt().coerceAtLeast(1)
        val output = Bitmap.createScaledBitmap(image, width, height, false)
            .copy(Bitmap.Config.ARGB_8888, true)
        val radius = blurRadius.coerceIn(0f, MAX_RADIUS).roundToInt()
        if (radius < 1) {
            return output
        }
        val pixels = IntArray(width * height)
        output.getPixels(pixels, 0, width, 0, 0, width, height)
        val buffer = IntArray(pixels.size)
        repeat(3) {
            boxBlurHorizontal(pixels, buffer, width, height, radius)
            boxBlurHorizontal(buffer, pixels, height, width, radius, transposed = true, stride = width)
        }
        output.setPixels(pixels, 0, width, 0, 0, width, height)
        return output
    }

    /**
     * One box-blur pass along rows. In the transposed form the "rows" are the columns of an image
     * stride pixels wide, and the result is written back in the image's own layout.
     */
    private fun boxBlurHorizontal(
        source: IntArray,
        target: IntArray,
        width: Int,
        height: Int,
        radius: Int,
        transposed: Boolean = false,
        stride: Int = width
    ) {
        val window = radius * 2 + 1
        for (row in 0 until height) {
            var a = 0
            var r = 0
            var g = 0
            var b = 0
            for (i in -radius..radius) {
                val pixel = source[index(row, i.coerceIn(0, width - 1), transposed, stride, width)]
                a += pixel ushr 24
                r += pixel shr 16 and 0xff
                g += pixel shr 8 and 0xff
                b += pixel and 0xff
            }
            for (column in 0 until width) {
                target[index(row, column, transposed, stride, width)] =
                    (a / window shl 24) or (r / window shl 16) or (g / window shl 8) or (b / window)
                val outPixel = source[index(row, (column - radius).coerceIn(0, width - 1), transposed, stride, width)]
                val inPixel = source[index(row, (column + radius + 1).coerceIn(0, width - 1), transposed, stride, width)]
                a += (inPixel ushr 24) - (outPixel ushr 24)
                r += (inPixel shr 16 and 0xff) - (outPixel shr 16 and 0xff)
                g += (inPixel shr 8 and 0xff) - (outPixel shr 8 and 0xff)
                b += (inPixel and 0xff) - (outPixel and 0xff)
            }
        }
    }

    private fun index(row: Int, column: Int, transposed: Boolean, stride: Int, width: Int): Int {
        return if (transposed) column * stride + row else row * width + column
    }
}
