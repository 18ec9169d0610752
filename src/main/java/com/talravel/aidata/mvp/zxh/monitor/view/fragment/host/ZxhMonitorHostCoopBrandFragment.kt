/*
 * Sets up the host cooperation-brand monitor screen. A ZxhBrandListFragment paired with
 * ZxhMonitorHostBrandListPresenter shows the list. The filter gets an initial publish-time range
 * and is wired with the host cooperation-brand register, ZxhMonitorParamsConvert and the
 * cooperation-brand data fetcher. It shares its item register with the brand overview screen but
 * uses ZxhMonitorParamsConvert rather than ZxhMonitorMetricDateParamsConvert.
 */
package com.talravel.aidata.mvp.zxh.monitor.view.fragment.host

import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.mvp.zxh.brand.view.fragment.ZxhBrandListFragment
import com.talravel.aidata.mvp.zxh.monitor.presenter.host.ZxhMonitorHostBrandListPresenter
import com.talravel.aidata.mvp.zxh.monitor.view.filter.host.ZxhMonitorHostCoopBrandDataFetcher
import com.talravel.aidata.mvp.zxh.monitor.view.filter.host.ZxhMonitorHostCoopBrandFilterItemRegister
import com.talravel.aidata.mvp.zxh.monitor.view.filter.host.ZxhMonitorParamsConvert
import com.talravel.aidata.mvp.zxh.monitor.view.fragment.ZxhBaseMonitorTitleFragment
import com.talravel.aidata.utils.DateUtils
import com.talravel.filter_ease.core.base.FilterDialogFragment

class ZxhMonitorHostCoopBrandFragment : ZxhBaseMonitorTitleFragment() {

    override fun createSubFragment(): BaseFragment {
        return ZxhBrandListFragment().also {
            it.setChildPresenter(ZxhMonitorHostBrandListPresenter())
        }
    }

    override fun inflateChooseInitParams() {
        // This follows the same order as the other publish-time screens: super runs first, then
        // minPublishTime from offset -30 and maxPublishTime from offset -1 override any base
        // entries.
        super.inflateChooseInitParams()
        mChooseInitParams["minPublishTime"] = DateUtils.getDate(-30)
        mChooseInitParams["maxPublishTime"] = DateUtils.getDate(-1)
    }

    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        super.initFilterFragment(chooseFragment)
        mFilterFragment
            .setFilterItemRegister(ZxhMonitorHostCoopBrandFilterItemRegister(requireActivity()))
            .setDataParamsConvert(ZxhMonitorParamsConvert())
            .setDataFetcher(ZxhMonitorHostCoopBrandDataFetcher())
    }

    override fun getDefaultRankName() = "本期关联笔记最多"

    override fun getFilterName() = "监控台-达人-合作品牌"

    override fun getRankDataSourceType() = "monitorHostCoopBrand"
}
