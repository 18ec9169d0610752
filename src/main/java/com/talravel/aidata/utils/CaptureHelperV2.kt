/*
 * Extends the zxing CaptureHelperExt scanner helper with a flag that can stop the camera from
 * being opened. Each constructor passes its activity or fragment, the preview SurfaceView, the
 * ViewfinderView and, where given, a torch view straight to the parent. The surface callbacks only
 * delegate, and initCamera calls the parent only while shouldRecoverCamera is true.
 */
package com.talravel.aidata.utils

import android.app.Activity
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View

import androidx.fragment.app.Fragment

import com.king.zxing.CaptureHelperExt
import com.king.zxing.ViewfinderView

class CaptureHelperV2: CaptureHelperExt {
    constructor(activity: Activity?, surfaceView: SurfaceView?, viewfinderView: ViewfinderView?) : super(activity, surfaceView, viewfinderView)
    constructor(activity: Activity?, surfaceView: SurfaceView?, viewfinderView: ViewfinderView?, ivTorch: View?) : super(activity, surfaceView, viewfinderView, ivTorch)
    constructor(fragment: Fragment?,surfaceView: SurfaceView?, viewfinderView: ViewfinderView?) : super(fragment, surfaceView, viewfinderView)
    constructor(fragment: Fragment?,surfaceView: SurfaceView?, viewfinderView: ViewfinderView?, ivTorch: View?) : super(fragment, surfaceView, viewfinderView, ivTorch)

    /**
     * Starts as true, so the helper behaves like its parent until a caller clears the flag. Set it
     * before initCamera runs for it to take effect.
     */
    var shouldRecoverCamera: Boolean = true

    override fun surfaceCreated(holder: SurfaceHolder) {
        super.surfaceCreated(holder)
    }
    override fun surfaceDestroyed(holder: SurfaceHolder) {
        super.surfaceDestroyed(holder)
    }

    /**
     * When the flag is false, the parent's camera setup is skipped for this surface holder.
     */
    override fun initCamera(surfaceHolder: SurfaceHolder) {
        if (shouldRecoverCamera) {
            super.initCamera(surfaceHolder)
        }
    }
}
