/*
 * Returns the screen width each time it is invoked, as a no-argument function value.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.activity

import com.talravel.aidata.utils.AppUtils
import kotlin.jvm.functions.Function0

/**
 * 原相机
 */
object CameraActivityOldMaxPreviewHeightLambda:Function0<Int> {
    override fun invoke(): Int {
        return AppUtils.getScreenWidth()
    }

}
