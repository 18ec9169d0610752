/*
 * Scales a Glide-loaded image to the screen width, keeping its aspect ratio, and reports the
 * resulting size on the default EventBus. It first computes the height the image will have at
 * screen width. It then posts that width and height under Constants.EVENT_SELECT_PIC_LAYOUT, and
 * finally returns the whole bitmap scaled by one factor on both axes.
 */
package com.talravel.aidata.utils

import android.graphics.Bitmap
import android.graphics.Matrix
import android.util.Log

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.talravel.aidata.common.frame.base.BaseEventBean

import java.security.MessageDigest

import org.greenrobot.eventbus.EventBus
import com.talravel.aidata.constants.Constants

class CameraTransformation : BitmapTransformation() {
    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        val width = toTransform.width.toFloat()
        val height = toTransform.height.toFloat()
        val screenWidth = AppUtils.getScreenWidth()
        // This is the height at screen width: a 1000x1500 image on a 1080 px screen gives 1.5 *
        // 1080 = 1620.
        val screenHeight = ((height / width) * AppUtils.getScreenWidth()).toInt()

        Log.d("CameraTransformation_1", "$width/$height")
        Log.d("CameraTransformation_2", "$screenWidth/$screenHeight")

        val matrix = Matrix()
        // The pair is sent by position, width first and height second, so receivers must read it
        // in that order.
        val list = ArrayList<Int>().apply {
            add(screenWidth)
            add(screenHeight)
        }
        EventBus.getDefault().post(BaseEventBean(Constants.EVENT_SELECT_PIC_LAYOUT, list))
        // Both axes use 1080 / 1000 = 1.08 in that example, so the output matches the posted size
        // up to rounding.
        matrix.setScale(AppUtils.getScreenWidth().div(width), AppUtils.getScreenWidth().div(width))
        return Bitmap.createBitmap(
            toTransform,
            0,
            0,
            toTransform.width,
            toTransform.height,
            matrix,
            true
        )
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {

    }
}
