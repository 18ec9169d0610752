/*
 * Gives the screen width from AppUtils as the preview width limit, read fresh on each invoke.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.fragment

import com.talravel.aidata.utils.AppUtils

internal object CameraSearchFragmentMaxPreviewWidth : () -> Int {
    override fun invoke(): Int {
      return AppUtils.getScreenWidth()
    }


}
