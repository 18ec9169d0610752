package com.talravel.aidata.mvp.aidata.record.manager

import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.network.support.ApiConstants

object AuthUtils {
    /**
     * Returns true only when the id matches a branch below and that branch's check passes. Any id
     * not listed returns false.
     */
    fun checkAuth(platformId: Int): Boolean {
        // Id 37 uses its own check instead of a key lookup.
        if (platformId == ApiConstants.PLATFORM_ID_XHS && AppUtils.checkHasVisibleXhsAuth()) return true
        //ins
        if (platformId == ApiConstants.PLATFORM_ID_INS && AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins"))
            return true
        //淘宝
        if (platformId == ApiConstants.PLATFORM_ID_TAOBAO && AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_taobao"))
            return true
        //抖音
        if (platformId == ApiConstants.PLATFORM_ID_TIKTOK && AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dy"))
            return true
        // Ids 18, 19 and -1004 are all gated by the same dl_mobile_platform_dy key.
        if (platformId == ApiConstants.PLATFORM_ID_TIKTOK_GALLERY && AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dy"))
            return true
        if (platformId == ApiConstants.PLATFORM_ID_TIKTOK_LIVE && AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dy"))
            return true
        //得物
        if (platformId == ApiConstants.PLATFORM_ID_DEWU && AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dewu"))
            return true
        if (platformId == ApiConstants.PLATFORM_ID_BRAND && AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_brand_selected"))
            return true
        if (platformId == ApiConstants.PLATFORM_ID_PUBLISHED && AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_runway"))
            return true
        if (platformId == ApiConstants.PLATFORM_ID_JIEPAI && AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_snap_shot"))
            return true
        // Ids 7 and 6 share one key.
        if (platformId == ApiConstants.PLATFORM_ID_MARKET || platformId == ApiConstants.PLATFORM_ID_RETAIL) {
            if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_market"))
                return true
        }
        return false
    }
}
