/*
 * Configures the brand-detail filter dialog for platform id 43. The class is open, so the MUSINSA,
 * NAP and SSENSE platforms inherit its filter setup and change only the filter name.
 */
package com.talravel.aidata.mvp.zhikuan.brand.view.support.platform

import android.view.View

import com.talravel.aidata.base.BaseActivity
import com.talravel.aidata.mvp.aidata.home.view.support.platform.FafaQiPlatform
import com.talravel.aidata.mvp.zhikuan.brand.view.fragment.filter.BrandMainDataFetcher
import com.talravel.aidata.mvp.zhikuan.brand.view.fragment.filter.BrandMainParamsCovert
import com.talravel.aidata.mvp.zhikuan.brand.view.fragment.filter.register.BrandMainFarfetchFilterItemRegister
import com.talravel.filter_ease.core.base.FilterDialogFragment

open class BrandFafaqiPlatform(activity: BaseActivity, contentView: View, platformId: String) :
    FafaQiPlatform(activity, contentView, platformId) {
    /**
     * Sets the item register, the data fetcher and the params converter on the fragment in one
     * chain, where each setter's return value receives the next call.
     */
    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        chooseFragment.setFilterItemRegister(BrandMainFarfetchFilterItemRegister())
            .setDataFetcher(BrandMainDataFetcher())
            .setDataParamsConvert(BrandMainParamsCovert())
    }

    override fun getFilterName(): String = "品牌详情-发发奇"
}
