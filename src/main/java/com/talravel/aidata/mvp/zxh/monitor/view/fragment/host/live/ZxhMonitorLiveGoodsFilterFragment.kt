/*
 * Builds the live-goods tab of the live monitor. The body is ZxhLiveGoodsListFragment driven by
 * ZxhMonitorLiveGoodsPresenter. The initial filter parameters get a start-time range, and the
 * filter dialog is wired with a goods-specific item register and params converter. It also uses
 * the same data fetcher type and grouper as the live-list tab. getLiveType returns the container's
 * goods constant, so the shared dropdown preselects this tab.
 */
package com.talravel.aidata.mvp.zxh.monitor.view.fragment.host.live

import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.mvp.zxh.monitor.presenter.live.ZxhMonitorLiveGoodsPresenter
import com.talravel.aidata.mvp.zxh.monitor.view.filter.live.ZxhMonitorHostLiveDataFetcher
import com.talravel.aidata.mvp.zxh.monitor.view.filter.live.ZxhMonitorHostLiveGoodsFilterItemRegister
import com.talravel.aidata.mvp.zxh.monitor.view.filter.live.ZxhMonitorHostLiveGoodsParamsConvert
import com.talravel.aidata.mvp.zxh.monitor.view.filter.live.ZxhMonitorHostLiveGrouper
import com.talravel.aidata.utils.DateUtils
import com.talravel.filter_ease.core.base.FilterDialogFragment

class ZxhMonitorLiveGoodsFilterFragment : ZxhMonitorLiveBaseFilterFragment() {
    override fun createSubFragment(): BaseFragment {
        return ZxhLiveGoodsListFragment().apply {
            setChildPresenter(ZxhMonitorLiveGoodsPresenter())
        }
    }

    override fun inflateChooseInitParams() {
        // super runs first, so these two keys overwrite any entries of the same name that the base
        // class put into mChooseInitParams.
        super.inflateChooseInitParams()
        mChooseInitParams["minStartTime"] = DateUtils.getDate(-30)
        mChooseInitParams["maxStartTime"] = DateUtils.getDate(-1)
    }

    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        super.initFilterFragment(chooseFragment)
        mFilterFragment.run {
            setFilterItemRegister(ZxhMonitorHostLiveGoodsFilterItemRegister(requireActivity()))
            // A new fetcher instance is created for each initialisation.
            setDataFetcher(ZxhMonitorHostLiveDataFetcher())
            setDataParamsConvert(ZxhMonitorHostLiveGoodsParamsConvert())
            // The grouper is passed as a reference without being constructed, so this tab and the
            // live-list tab use the same ZxhMonitorHostLiveGrouper.
            setFilterEntityGrouper(ZxhMonitorHostLiveGrouper)
        }
    }

    override fun getLiveType(): String {
        // Returning the container constant keeps the popup preselection (index 2) and the
        // switching tag consistent with this tab.
        return ZxhMonitorLiveContainerFragment.TYPE_LIVE_GOODS_LIST
    }

    override fun getDefaultRankName(): String {
        return "直播销量降序"
    }

    override fun getFilterName(): String {
        return "监控台-监控达人-直播商品"
    }

    override fun getRankDataSourceType(): String {
        return "monitorHostLiveGoodsList"
    }

}
