/*
 * Gives the full screen height from AppUtils as the preview height limit, read fresh on each
 * invoke.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.fragment

import com.talravel.aidata.utils.AppUtils

internal object CameraSearchFragmentMaxPreviewHeight : () -> Int {
    override fun invoke(): Int {
        return AppUtils.getScreenFullHeight()
    }


}
