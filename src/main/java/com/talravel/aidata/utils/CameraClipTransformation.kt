/*
 * Crops a region out of an image loaded through Glide and scales it to a width based on 56 dp. The
 * region comes from the fractional bounds in the ImgBoxBean passed to the constructor, and each
 * bound falls back to the image edge when it is null.
 */
package com.talravel.aidata.utils

import android.graphics.Bitmap
import android.graphics.Matrix

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.talravel.aidata.mvp.zhikuan.camera.model.ImgBoxBean

import java.security.MessageDigest

class CameraClipTransformation(private var mBean: ImgBoxBean) :
    BitmapTransformation() {
    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        val width = toTransform.width.toFloat()
        val height = toTransform.height.toFloat()
        val imgWidth = AppUtils.dp2px(56f).toFloat()
        val matrix = Matrix()
        // The source width sets the factor for both axes, so the aspect ratio is kept. For
        // example, if 56 dp is 168 px, a 1000 px source gives 0.168. The factor applies to the
        // cropped region, so the output width is cropWidth times 0.168.
        matrix.setScale(imgWidth / width, imgWidth / width)
        // Bounds are fractions of the source size, so an xmin of 0.25 on a 1000 px width gives x =
        // 250.
        val x = if (mBean.xmin == null) 0 else (mBean.xmin!!.times(toTransform.width)).toInt()
        val y = if (mBean.ymin == null) 0 else (mBean.ymin!!.times(toTransform.height)).toInt()
        // A null max takes the rest of the image from x. Otherwise the span is max minus min,
        // which needs the matching min to be non-null.
        val cropWidth =
            if (mBean.xmax == null) toTransform.width - x else ((mBean.xmax!! - mBean.xmin!!) * toTransform.width).toInt()
        val cropHeight =
            if (mBean.ymax == null) toTransform.height - y else ((mBean.ymax!! - mBean.ymin!!) * toTransform.height).toInt()
        return Bitmap.createBitmap(toTransform, x, y, cropWidth, cropHeight, matrix, true)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {

    }
}
