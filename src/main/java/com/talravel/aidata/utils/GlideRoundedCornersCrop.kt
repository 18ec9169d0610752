package com.talravel.aidata.utils

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.TransformationUtils

class GlideRoundedCornersCrop(var roundingRadius: Int) : CenterCrop() {
    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        // Center-crops to the output size first, then rounds the cropped bitmap, so the radius in
        // pixels applies to the final image.
        return TransformationUtils.roundedCorners(
            pool,
            super.transform(pool, toTransform, outWidth, outHeight),
            roundingRadius
        )
    }
}
