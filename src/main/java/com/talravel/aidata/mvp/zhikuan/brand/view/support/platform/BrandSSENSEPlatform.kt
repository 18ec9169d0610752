/*
 * Reuses the filter setup inherited from BrandFafaqiPlatform unchanged; the factory picks it for
 * id 44.
 */
package com.talravel.aidata.mvp.zhikuan.brand.view.support.platform

import android.view.View

import com.talravel.aidata.base.BaseActivity

class BrandSSENSEPlatform(activity: BaseActivity, contentView: View, platformId: String) :
    BrandFafaqiPlatform(activity, contentView, platformId) {
    override fun getFilterName(): String = "品牌详情-SSENSE"
}
