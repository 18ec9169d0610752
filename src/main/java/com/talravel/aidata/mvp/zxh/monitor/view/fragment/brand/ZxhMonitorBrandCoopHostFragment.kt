/*
 * Sets up a brand cooperation-host monitor screen. A ZxhHostListFragment paired with
 * ZxhMonitorBrandCoopHostPresenter shows the list. The filter dialog gets an initial publish-time
 * range and the matching register, params converter and data fetcher. The last three overrides
 * only return fixed strings.
 */
package com.talravel.aidata.mvp.zxh.monitor.view.fragment.brand

import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.mvp.zxh.host.view.fragment.ZxhHostListFragment
import com.talravel.aidata.mvp.zxh.monitor.presenter.brand.ZxhMonitorBrandCoopHostPresenter
import com.talravel.aidata.mvp.zxh.monitor.view.filter.brand.ZxhMonitorBrandCoopHostDataFetcher
import com.talravel.aidata.mvp.zxh.monitor.view.filter.brand.ZxhMonitorBrandCoopHostFilterItemRegister
import com.talravel.aidata.mvp.zxh.monitor.view.filter.brand.ZxhMonitorBrandCoopHostParamsConvert
import com.talravel.aidata.mvp.zxh.monitor.view.fragment.ZxhBaseMonitorTitleFragment
import com.talravel.aidata.utils.DateUtils
import com.talravel.filter_ease.core.base.FilterDialogFragment

class ZxhMonitorBrandCoopHostFragment : ZxhBaseMonitorTitleFragment() {

    override fun createSubFragment(): BaseFragment {
        // A new child is built on each call and gets its presenter before it is returned.
        return ZxhHostListFragment().also {
            it.setChildPresenter(ZxhMonitorBrandCoopHostPresenter())
        }
    }

    override fun inflateChooseInitParams() {
        // Calling super first lets the publish-time bounds below override any base entries under
        // the same keys. Offset -30 goes to the minimum and -1 to the maximum.
        super.inflateChooseInitParams()
        mChooseInitParams["minPublishTime"] = DateUtils.getDate(-30)
        mChooseInitParams["maxPublishTime"] = DateUtils.getDate(-1)
    }

    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        super.initFilterFragment(chooseFragment)
        mFilterFragment
            .setFilterItemRegister(ZxhMonitorBrandCoopHostFilterItemRegister())
            .setDataParamsConvert(ZxhMonitorBrandCoopHostParamsConvert())
            .setDataFetcher(ZxhMonitorBrandCoopHostDataFetcher())
    }

    override fun getDefaultRankName() = "本期合作互动量最多"

    override fun getFilterName() = "监控台-品牌-合作达人"

    override fun getRankDataSourceType() = "monitorHostBrandCoopHost"
}
