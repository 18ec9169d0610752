/*
 * Configures the brand-detail filter dialog for platform id 48. It extends FafaQiPlatform directly
 * rather than BrandFafaqiPlatform, so it can register the SHOPBOP item list while keeping the same
 * data fetcher and params converter types as BrandFafaqiPlatform.
 */
package com.talravel.aidata.mvp.zhikuan.brand.view.support.platform

import android.view.View

import com.talravel.aidata.base.BaseActivity
import com.talravel.aidata.mvp.aidata.home.view.support.platform.FafaQiPlatform
import com.talravel.aidata.mvp.zhikuan.brand.view.fragment.filter.BrandMainDataFetcher
import com.talravel.aidata.mvp.zhikuan.brand.view.fragment.filter.BrandMainParamsCovert
import com.talravel.aidata.mvp.zhikuan.brand.view.fragment.filter.register.BrandMainSHOPBOPFilterItemRegister
import com.talravel.filter_ease.core.base.FilterDialogFragment

class BrandShopBopPlatform(activity: BaseActivity, contentView: View, platformId: String) :
    FafaQiPlatform(activity, contentView, platformId) {
    /**
     * Only the register differs from BrandFafaqiPlatform; the fetcher and converter are set in the
     * same chained order.
     */
    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        chooseFragment.setFilterItemRegister(BrandMainSHOPBOPFilterItemRegister())
            .setDataFetcher(BrandMainDataFetcher())
            .setDataParamsConvert(BrandMainParamsCovert())
    }

    override fun getFilterName(): String = "品牌详情-SHOPBOP"
}
