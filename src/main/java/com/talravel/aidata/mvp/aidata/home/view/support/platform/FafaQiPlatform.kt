/*
 * Open platform that wires the filter dialog with the FafaQi register, fetcher and params
 * converter, and starts ranking at the newest-published order. NAPPlatform inherits all of this
 * and changes only the name.
 */
package com.talravel.aidata.mvp.aidata.home.view.support.platform

import android.view.View
import com.talravel.aidata.base.BaseActivity
import com.talravel.aidata.base.platform.BasePlatform
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.fafaqi.HomeFafaQiFetcher
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.fafaqi.HomeFafaQiItemRegister
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.fafaqi.HomeFafaQiParamsConvert
import com.talravel.filter_ease.core.base.FilterDialogFragment

// 发发奇
open class FafaQiPlatform(
    activity: BaseActivity,
    contentView: View,
    platformId: String,
) : BasePlatform(activity, contentView, platformId) {
    /**
     * Each call creates a fresh register, fetcher and converter for the given dialog, and the
     * register takes no activity.
     */
    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        chooseFragment.setFilterItemRegister(
            HomeFafaQiItemRegister()
        ).setDataFetcher(HomeFafaQiFetcher())
            .setDataParamsConvert(HomeFafaQiParamsConvert())
    }

    override fun getDefaultParams(): Map<String, Any?> {
        return mapOf("rank_name" to "最新发布")
    }

    override fun getFilterName(): String = "发发奇"
}
