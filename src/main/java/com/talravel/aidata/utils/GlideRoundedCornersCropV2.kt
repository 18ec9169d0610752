package com.talravel.aidata.utils

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.TransformationUtils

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
        // TransformationUtils expects the corners as top-left, top-right, bottom-right,
        // bottom-left, so br comes before bl here.
        return TransformationUtils.roundedCorners(
            pool,
            super.transform(pool, toTransform, outWidth, outHeight),
            tl, tr, br, bl
        )
    }
}
