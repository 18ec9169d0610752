/*
 * Fallback platform for ids the home factory does not recognise. It wires the filter dialog with
 * the standalone-site register, fetcher and params converter. It names its filter per platform id
 * and starts ranking at the newest-published order.
 */
package com.talravel.aidata.mvp.aidata.home.view.support.platform

import android.view.View
import com.talravel.aidata.base.BaseActivity
import com.talravel.aidata.base.platform.BasePlatform
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.other_site.HomeStandaloneSiteDataFetcher
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.other_site.HomeStandaloneSiteItemRegister
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.other_site.HomeStandaloneSiteParamsConvert
import com.talravel.filter_ease.core.base.FilterDialogFragment

open class DefaultPlatform(
    activity: BaseActivity,
    contentView: View,
    platformId: String
) : BasePlatform(activity, contentView, platformId) {

    /**
     * Unlike the FafaQi and Shopbop setups, this register is built with the host activity.
     */
    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        chooseFragment.setFilterItemRegister(
            HomeStandaloneSiteItemRegister(activity)
        ).setDataFetcher(HomeStandaloneSiteDataFetcher())
            .setDataParamsConvert(HomeStandaloneSiteParamsConvert())
    }

    /**
     * Includes the id so each fallback platform gets a distinct name; for example, id 7 gives
     * 首页-其他站点-7.
     */
    override fun getFilterName(): String = "首页-其他站点-$platformId"

    override fun getDefaultParams(): Map<String, Any?> {
        return mapOf("rank_name" to "最新发布")
    }
}
