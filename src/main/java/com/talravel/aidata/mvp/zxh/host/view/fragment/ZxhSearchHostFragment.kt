/*
 * Builds the host library screen on the shared library base. It creates a host list child whose
 * first lazy load waits on the base's search condition. It also supplies the names, ranking
 * defaults and search parameters the base uses, plus the filter register, parameter converter and
 * fetcher for the filter dialog.
 */
package com.talravel.aidata.mvp.zxh.host.view.fragment

import android.os.Bundle
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.mvp.zxh.base.fragment.ZxhBaseLibFragment
import com.talravel.aidata.mvp.zxh.base.fragment.ZxhBaseListFragment
import com.talravel.aidata.mvp.zxh.host.view.fragment.filter.lib.ZxhHostLibDataFetcher
import com.talravel.aidata.mvp.zxh.host.view.fragment.filter.lib.ZxhHostLibItemParamsConvert
import com.talravel.aidata.mvp.zxh.host.view.fragment.filter.lib.ZxhHostLibSearchFilterItemRegister
import com.talravel.filter_ease.core.base.FilterDialogFragment

/**
 * 知小红 达人库
 */
class ZxhSearchHostFragment : ZxhBaseLibFragment() {
    override fun createSubFragment(): BaseFragment {
        val fragment = ZxhHostListFragment()
        fragment.arguments = Bundle()
        // The bundle is assigned on the line just above, so this block always runs.
        fragment.arguments?.let { bundle ->
            bundle.putParcelable(
                "extra_key_config",
                ZxhBaseListFragment.Config().apply {
                    // The child's first lazy load is tied to requestSearchListCondition from the
                    // base class.
                    this.firstLazyLoadDataCondition = requestSearchListCondition
                }
            )
        }
        return fragment
    }

    override fun getFilterName(): String {
        // Appending mEnterType gives each entry type its own filter name.
        return "知小红-达人库$mEnterType"
    }

    override fun getDefaultRankName(): String {
        return "平均互动量最多"
    }

    override fun getRankDataSourceType(): String {
        return "hostLib"
    }

    override fun generateSearchParams(keyword: String): Map<String, Any> {
        // Keyword search matches the nickname field only.
        return mapOf(
            "nicknameSearchLike" to keyword,
            "searchFieldList" to listOf("NICKNAME")
        )
    }

    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        super.initFilterFragment(chooseFragment)
        mFilterFragment.setFilterItemRegister(ZxhHostLibSearchFilterItemRegister()).setDataParamsConvert(
            ZxhHostLibItemParamsConvert()
        ).setDataFetcher(ZxhHostLibDataFetcher())
    }

    override fun inflateChooseInitParams() {
        super.inflateChooseInitParams()
        // Put after the super call, so this replaces any metricDate the base added.
        mChooseInitParams["metricDate"] = "recent_30"
    }
}
