/*
 * Maps a brand platform id string to the platform object that configures its filter dialog.
 */
package com.talravel.aidata.mvp.zhikuan.brand.view.support.platform

import android.view.View

import com.talravel.aidata.base.BaseActivity
import com.talravel.aidata.base.platform.BasePlatform
import com.talravel.aidata.base.platform.BasePlatformFactory

class BrandPlatformFactory : BasePlatformFactory(){
    override fun getPlatform(
        hostActivity: BaseActivity,
        contentView: View,
        platformId: String,
        otherParams: Map<String, Any>
    ): BasePlatform {
        // The id is parsed with toIntOrNull, so "043" becomes 43 and picks BrandFafaqiPlatform,
        // while " 43" or "abc" becomes null and falls through to BrandOtherSitePlatform.
        // otherParams is not read.
        return when(platformId.toIntOrNull()){
            43 -> BrandFafaqiPlatform(hostActivity,contentView,platformId)
            44 -> BrandSSENSEPlatform(hostActivity,contentView,platformId)
            42 -> BrandNAPPlatform(hostActivity,contentView,platformId)
            51 -> BrandMusinsaPlatform(hostActivity,contentView,platformId)
            48 -> BrandShopBopPlatform(hostActivity,contentView,platformId)
            else -> BrandOtherSitePlatform(hostActivity, contentView, platformId)
        }
    }
}
