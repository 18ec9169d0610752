/*
 * Sets up the brand overview monitor screen. A ZxhBrandListFragment paired with
 * ZxhMonitorBrandOverviewPresenter shows the list. The filter gets a metricDate preset instead of
 * a publish-time range, and is wired with the host cooperation-brand item register, the
 * metric-date params converter and the brand overview data fetcher.
 */
package com.talravel.aidata.mvp.zxh.monitor.view.fragment.brand

import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.mvp.zxh.brand.view.fragment.ZxhBrandListFragment
import com.talravel.aidata.mvp.zxh.monitor.presenter.brand.ZxhMonitorBrandOverviewPresenter
import com.talravel.aidata.mvp.zxh.monitor.view.filter.ZxhMonitorMetricDateParamsConvert
import com.talravel.aidata.mvp.zxh.monitor.view.filter.brand.ZxhMonitorBrandOverviewDataFetcher
import com.talravel.aidata.mvp.zxh.monitor.view.filter.host.ZxhMonitorHostCoopBrandFilterItemRegister
import com.talravel.aidata.mvp.zxh.monitor.view.fragment.ZxhBaseMonitorTitleFragment
import com.talravel.filter_ease.core.base.FilterDialogFragment

class ZxhMonitorBrandOverviewFragment : ZxhBaseMonitorTitleFragment() {

    override fun createSubFragment(): BaseFragment {
        return ZxhBrandListFragment().also {
            it.setChildPresenter(ZxhMonitorBrandOverviewPresenter())
        }
    }

    override fun inflateChooseInitParams() {
        // Because super runs first, the fixed token recent_30 replaces any base value under
        // metricDate. This screen seeds no publish-time bounds.
        super.inflateChooseInitParams()
        mChooseInitParams["metricDate"] = "recent_30"
    }

    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        super.initFilterFragment(chooseFragment)
        mFilterFragment
            .setFilterItemRegister(ZxhMonitorHostCoopBrandFilterItemRegister(requireActivity()))
            .setDataParamsConvert(ZxhMonitorMetricDateParamsConvert())
            .setDataFetcher(ZxhMonitorBrandOverviewDataFetcher())
    }

    override fun getDefaultRankName() = "监控时间最晚"

    override fun getFilterName() = "监控台-品牌-概览"

    override fun getRankDataSourceType() = "monitorHostBrand"
}
