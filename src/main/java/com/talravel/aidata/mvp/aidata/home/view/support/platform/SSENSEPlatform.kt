/*
 * Open platform that wires the filter dialog with the SSENSE register, fetcher and params
 * converter, where the register is built with the host activity. It starts ranking at the
 * newest-published order, and MusinsaPlatform inherits all of this.
 */
package com.talravel.aidata.mvp.aidata.home.view.support.platform

import android.view.View
import com.talravel.aidata.base.BaseActivity
import com.talravel.aidata.base.platform.BasePlatform
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.ssense.HomeSSENSEDataFetcher
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.ssense.HomeSSENSEItemRegister
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.ssense.HomeSSENSEParamsConvert
import com.talravel.filter_ease.core.base.FilterDialogFragment

open class SSENSEPlatform(
    activity: BaseActivity,
    contentView: View,
    platformId: String
) : BasePlatform(activity, contentView, platformId) {

    /**
     * Each call creates a fresh register, fetcher and converter for the dialog passed in.
     */
    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        chooseFragment.setFilterItemRegister(
            HomeSSENSEItemRegister(activity)
        ).setDataFetcher(HomeSSENSEDataFetcher())
            .setDataParamsConvert(HomeSSENSEParamsConvert())
    }

    override fun getFilterName(): String = "SSENSE"

    /**
     * Returns a new single-entry map on each call.
     */
    override fun getDefaultParams(): Map<String, Any?> {
        return mapOf("rank_name" to "最新发布")
    }
}
