/*
 * Final platform class that wires the filter dialog with the Shopbop register, fetcher and params
 * converter. It is named SHOPBOP and defaults rank_name to the newest-published order.
 */
package com.talravel.aidata.mvp.aidata.home.view.support.platform

import android.view.View
import com.talravel.aidata.base.BaseActivity
import com.talravel.aidata.base.platform.BasePlatform
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.shopbop.HomeShopbopFetcher
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.shopbop.HomeShopbopItemRegister
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.shopbop.HomeShopbopParamsConvert
import com.talravel.filter_ease.core.base.FilterDialogFragment

class ShopBopPlatform(
    activity: BaseActivity,
    contentView: View,
    platformId: String
) : BasePlatform(activity, contentView, platformId) {

    /**
     * As in the FafaQi setup, the register is built without the activity.
     */
    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        chooseFragment.setFilterItemRegister(
            HomeShopbopItemRegister()
        ).setDataFetcher(HomeShopbopFetcher())
            .setDataParamsConvert(HomeShopbopParamsConvert())
    }

    override fun getFilterName(): String = "SHOPBOP"

    /**
     * Every platform here returns the same rank_name default, so switching platforms keeps the
     * same initial ranking.
     */
    override fun getDefaultParams(): Map<String, Any?> {
        return mapOf("rank_name" to "最新发布")
    }
}
