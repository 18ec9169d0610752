/*
 * Named integer platform ids for image search sources, kept as compile-time constants.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.support

object ImageSearchConstants {
    const val PLATFORM_TAOBAO_NEW_IMAGE = 4918
    const val PLATFORM_COLLECTED = 45
    const val PLATFORM_TIKTOK_GALLERY = 56
    const val PLATFORM_TIKTOK = 35
    const val PLATFORM_PINTEREST = 682
}
