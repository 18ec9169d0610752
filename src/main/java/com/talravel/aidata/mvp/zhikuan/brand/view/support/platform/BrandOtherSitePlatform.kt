/*
 * Handles every brand platform id the factory does not map, including ids that are not integers.
 * It builds on DefaultPlatform rather than FafaQiPlatform and wires the filter dialog with an
 * other-site register, the standalone-site fetcher from the home module and its own params
 * converter.
 */
package com.talravel.aidata.mvp.zhikuan.brand.view.support.platform

import android.view.View

import com.talravel.aidata.base.BaseActivity
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.other_site.HomeStandaloneSiteDataFetcher
import com.talravel.aidata.mvp.aidata.home.view.support.platform.DefaultPlatform
import com.talravel.aidata.mvp.zhikuan.brand.view.fragment.filter.BrandMainOtherPlatformParamsConvert
import com.talravel.aidata.mvp.zhikuan.brand.view.fragment.filter.register.BrandMainOtherSiteRegister
import com.talravel.filter_ease.core.base.FilterDialogFragment

class BrandOtherSitePlatform(activity: BaseActivity, contentView: View, platformId: String) : DefaultPlatform(activity, contentView, platformId) {
    override fun getFilterName(): String = "品牌详情-其他"

    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        // This is the only register here that is given the activity, which is read from the
        // inherited platform.
        chooseFragment.setFilterItemRegister(BrandMainOtherSiteRegister(activity))
            .setDataFetcher(HomeStandaloneSiteDataFetcher())
            .setDataParamsConvert(BrandMainOtherPlatformParamsConvert())
    }

}
