/*
 * Maps a numeric platform id to a permission check in AppUtils. It returns true only when the id
 * is listed below and its permission is granted. Any unlisted id, or a listed id without the
 * permission, falls through to false.
 */
package com.talravel.aidata.mvp.aidata.record.manager

import com.talravel.aidata.utils.AppUtils

object AuthUtils {
    fun checkAuth(platformId: Int): Boolean {
        // Id 37 uses its own visibility check rather than a named permission key.
        if (platformId == 37 && AppUtils.checkHasVisibleXhsAuth()) return true
        //ins
        if (platformId == 11 && AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins"))
            return true
        //淘宝
        if (platformId == 8 && AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_taobao"))
            return true
        //抖音
        if (platformId == 18 && AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dy"))
            return true
        // Ids 18, 19 and -1004 all test the same "dl_mobile_platform_dy" key, so one grant covers
        // all three.
        if (platformId == 19 && AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dy"))
            return true
        if (platformId == -1004 && AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dy"))
            return true
        //得物
        if (platformId == 38 && AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dewu"))
            return true
        if (platformId == 9 && AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_brand_selected"))
            return true
        if (platformId == 2 && AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_runway"))
            return true
        if (platformId == 39 && AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_snap_shot"))
            return true
        // Ids 7 and 6 share the "dl_mobile_platform_market" key.
        if (platformId == 7 || platformId == 6) {
            if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_market"))
                return true
        }
        return false
    }
}
