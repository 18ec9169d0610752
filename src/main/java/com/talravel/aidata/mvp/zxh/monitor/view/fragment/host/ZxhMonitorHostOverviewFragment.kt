/*
 * Sets up the host overview monitor screen. A ZxhHostListFragment paired with
 * ZxhMonitorHostOverviewPresenter shows the list. The filter gets an initial publish-time range
 * and is wired with the host item register, ZxhMonitorParamsConvert and the host overview data
 * fetcher. Its setup matches the host cooperation-brand screen except for the list fragment,
 * presenter, register, fetcher and fixed strings.
 */
package com.talravel.aidata.mvp.zxh.monitor.view.fragment.host

import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.mvp.zxh.host.view.fragment.ZxhHostListFragment
import com.talravel.aidata.mvp.zxh.monitor.presenter.host.ZxhMonitorHostOverviewPresenter
import com.talravel.aidata.mvp.zxh.monitor.view.filter.host.ZxhMonitorHostFilterItemRegister
import com.talravel.aidata.mvp.zxh.monitor.view.filter.host.ZxhMonitorHostOverviewDataFetcher
import com.talravel.aidata.mvp.zxh.monitor.view.filter.host.ZxhMonitorParamsConvert
import com.talravel.aidata.mvp.zxh.monitor.view.fragment.ZxhBaseMonitorTitleFragment
import com.talravel.aidata.utils.DateUtils
import com.talravel.filter_ease.core.base.FilterDialogFragment

class ZxhMonitorHostOverviewFragment : ZxhBaseMonitorTitleFragment() {
    override fun createSubFragment(): BaseFragment {
        return ZxhHostListFragment().also {
            it.setChildPresenter(ZxhMonitorHostOverviewPresenter())
        }
    }

    override fun inflateChooseInitParams() {
        super.inflateChooseInitParams()
        mChooseInitParams["minPublishTime"] = DateUtils.getDate(-30)
        mChooseInitParams["maxPublishTime"] = DateUtils.getDate(-1)
    }

    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        // mFilterFragment is configured only after super.initFilterFragment has run.
        // chooseFragment itself is only passed to super, and the register needs an attached
        // activity through requireActivity().
        super.initFilterFragment(chooseFragment)
        mFilterFragment
            .setFilterItemRegister(ZxhMonitorHostFilterItemRegister(requireActivity()))
            .setDataParamsConvert(ZxhMonitorParamsConvert())
            .setDataFetcher(ZxhMonitorHostOverviewDataFetcher())
    }

    override fun getDefaultRankName() = "粉丝数最多"

    override fun getFilterName() = "监控台-达人-概览"

    override fun getRankDataSourceType() = "monitorHostOverview"

}
