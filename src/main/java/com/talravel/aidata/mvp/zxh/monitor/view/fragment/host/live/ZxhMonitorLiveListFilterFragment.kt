/*
 * Builds the "all live" tab of the live monitor and is left open for subclassing. The body is
 * ZxhLiveListFragment driven by ZxhMonitorLivePresenter. The initial filter parameters get a
 * start-time range, and the filter dialog is wired with a live-list item register,
 * ZxhMonitorHostLiveParamsConvert, the live data fetcher and the shared live grouper. getLiveType
 * returns TYPE_LIVE_LIST, so the dropdown preselects row 1.
 */
package com.talravel.aidata.mvp.zxh.monitor.view.fragment.host.live

import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.mvp.zxh.live.view.base.ZxhLiveListFragment
import com.talravel.aidata.mvp.zxh.monitor.presenter.live.ZxhMonitorLivePresenter
import com.talravel.aidata.mvp.zxh.monitor.view.filter.live.ZxhMonitorHostLiveDataFetcher
import com.talravel.aidata.mvp.zxh.monitor.view.filter.live.ZxhMonitorHostLiveGrouper
import com.talravel.aidata.mvp.zxh.monitor.view.filter.live.ZxhMonitorHostLiveListFilterItemRegister
import com.talravel.aidata.mvp.zxh.monitor.view.filter.live.ZxhMonitorHostLiveParamsConvert
import com.talravel.aidata.utils.DateUtils
import com.talravel.filter_ease.core.base.FilterDialogFragment

open class ZxhMonitorLiveListFilterFragment : ZxhMonitorLiveBaseFilterFragment() {
    override fun createSubFragment(): BaseFragment {
        return ZxhLiveListFragment().apply {
            setChildPresenter(ZxhMonitorLivePresenter())
        }
    }

    override fun inflateChooseInitParams() {
        // super runs first, so the minStartTime and maxStartTime set here override any values the
        // base class put into mChooseInitParams.
        super.inflateChooseInitParams()
        mChooseInitParams["minStartTime"] = DateUtils.getDate(-30)
        mChooseInitParams["maxStartTime"] = DateUtils.getDate(-1)
    }

    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        super.initFilterFragment(chooseFragment)
        mFilterFragment.run {
            // This register differs from the goods tab's one, while the fetcher and grouper below
            // are shared with that tab.
            setFilterItemRegister(ZxhMonitorHostLiveListFilterItemRegister(requireActivity()))
            setDataFetcher(ZxhMonitorHostLiveDataFetcher())
            // The params converter is the non-goods variant, and this is the main difference in
            // how filters become requests compared with the goods tab.
            setDataParamsConvert(ZxhMonitorHostLiveParamsConvert())
            setFilterEntityGrouper(ZxhMonitorHostLiveGrouper)
        }
    }

    override fun getLiveType(): String {
        // A subclass that overrides this must still return one of the container's three labels, or
        // the popup preselection index becomes -1.
        return ZxhMonitorLiveContainerFragment.TYPE_LIVE_LIST
    }

    override fun getDefaultRankName(): String {
        return "直播销量降序"
    }

    override fun getFilterName(): String {
        return "监控台-监控达人-直播"
    }

    override fun getRankDataSourceType(): String {
        // This key must stay distinct from "monitorHostLiveGoodsList", which the goods tab uses
        // for its own rank options.
        return "monitorHostLiveList"
    }

}
