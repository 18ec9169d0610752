/*
 * Glide transformation that centre-crops to the target size and then rounds all corners with one
 * pixel radius. equals, hashCode and the disk cache key all combine the class ID with the radius,
 * so Glide reuses cached results only for equal radii.
 */
package com.talravel.aidata.utils

import android.graphics.Bitmap
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import com.bumptech.glide.util.Util
import java.nio.ByteBuffer
import java.security.MessageDigest

class GlideRoundedCornersCrop(var roundingRadius: Int) : CenterCrop() {
    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        return TransformationUtils.roundedCorners(
            pool,
            super.transform(pool, toTransform, outWidth, outHeight),
            roundingRadius
        )
    }

    override fun equals(other: Any?): Boolean =
        other is GlideRoundedCornersCrop && other.roundingRadius == roundingRadius

    override fun hashCode(): Int = Util.hashCode(ID.hashCode(), Util.hashCode(roundingRadius))

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
        // Four bytes encode the radius; for example, 8 becomes 00 00 00 08, so different radii
        // give different disk keys.
        messageDigest.update(ByteBuffer.allocate(4).putInt(roundingRadius).array())
    }

    companion object {
        private const val ID = "com.talravel.aidata.utils.GlideRoundedCornersCrop"
        private val ID_BYTES = ID.toByteArray(Key.CHARSET)
    }
}
