/*
 * Glide transformation that centre-crops and then rounds each corner with its own radius. Memory
 * and disk cache identity comes from the class ID plus all four radii, so changing any radius
 * yields a separate cache entry.
 */
package com.talravel.aidata.utils

import android.graphics.Bitmap
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.nio.ByteBuffer
import java.security.MessageDigest

class GlideRoundedCornersCropV2(
    var tl: Float,
    var tr: Float,
    var bl: Float,
    var br: Float
) : CenterCrop() {
    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        return TransformationUtils.roundedCorners(
            pool,
            super.transform(pool, toTransform, outWidth, outHeight),
            tl, tr, br, bl
        )
    }

    override fun equals(other: Any?): Boolean {
        return other is GlideRoundedCornersCropV2 &&
            tl == other.tl && tr == other.tr && bl == other.bl && br == other.br
    }

    override fun hashCode(): Int {
        var result = ID.hashCode()
        // Uses the usual multiply-by-31 combine, so equal radii always give the same hash,
        // matching equals.
        result = 31 * result + tl.hashCode()
        result = 31 * result + tr.hashCode()
        result = 31 * result + bl.hashCode()
        result = 31 * result + br.hashCode()
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
        messageDigest.update(
            ByteBuffer.allocate(16).putFloat(tl).putFloat(tr).putFloat(bl).putFloat(br).array()
        )
    }

    companion object {
        private const val ID = "com.talravel.aidata.utils.GlideRoundedCornersCropV2"
        private val ID_BYTES = ID.toByteArray(Key.CHARSET)
    }
}
