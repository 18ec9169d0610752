/*
 * Real-time variant of the live-library filter screen that reuses the parent flow but swaps in its
 * own parts. It creates a list fragment that holds a live-lib presenter. It wires the filter
 * dialog with the real-time item register, the params converter, the data fetcher, the grouper and
 * the sorter. It seeds the default filter result with a realtime flag and a start-time range whose
 * two bounds both come from DateUtils.getDate(0).
 */
package com.talravel.aidata.mvp.zxh.live.view.fragment.lib

import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.mvp.zxh.home.impl.OnZxhFilterChangeListener
import com.talravel.aidata.mvp.zxh.live.presenter.ZxhLiveLibPresenter
import com.talravel.aidata.mvp.zxh.live.view.base.ZxhRealTimeLiveListFragment
import com.talravel.aidata.mvp.zxh.live.view.fragment.lib.filter.ZxhLiveLibDataFetcher
import com.talravel.aidata.mvp.zxh.live.view.fragment.lib.filter.ZxhLiveLibFilterParamsConvert
import com.talravel.aidata.mvp.zxh.live.view.fragment.lib.filter.ZxhLiveLibGrouper
import com.talravel.aidata.mvp.zxh.live.view.fragment.lib.filter.ZxhLiveLibRealTimeFilterItemRegister
import com.talravel.aidata.mvp.zxh.live.view.fragment.lib.filter.ZxhLiveLibSorter
import com.talravel.aidata.utils.DateUtils
import com.talravel.filter_ease.core.base.FilterDialogFragment

class ZxhLiveLibRealTimeFilterFragment : ZxhLiveLibFilterFragment() {

    override fun inflateChooseInitParams() {
        super.inflateChooseInitParams()
    }

    override fun createSubFragment(): BaseFragment {
        // The child presenter is set inside also, so the fragment already has its presenter when
        // it is returned.
        return ZxhRealTimeLiveListFragment().also {
            it.setChildPresenter(ZxhLiveLibPresenter())
        }
    }

    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        // Configures the inherited mFilterFragment through chained setters rather than the passed
        // chooseFragment; the register gets requireActivity(), so this must run while the fragment
        // is attached.
        mFilterFragment
            .setFilterItemRegister(ZxhLiveLibRealTimeFilterItemRegister(requireActivity()))
            .setDataParamsConvert(ZxhLiveLibFilterParamsConvert())
            .setDataFetcher(ZxhLiveLibDataFetcher())
            .setFilterEntityGrouper(ZxhLiveLibGrouper)
            .setFilterEntitySorter(ZxhLiveLibSorter)
    }

    override fun getDefaultBundle(fragment: OnZxhFilterChangeListener?) {
        // The parent's defaults are applied before the null check, so the parent call still runs
        // with a null listener.
        super.getDefaultBundle(fragment)
        if (fragment == null) {
            return
        }
        // The "otherParams" map is stored as one result: realtimeFlag is true, and minStartTime
        // and maxStartTime take the same getDate(0) value, so the range has equal bounds. These
        // are the same keys the static-time converter writes.
        fragment.setFilterResult("otherParams", HashMap<String, Any>().apply {
            this["realtimeFlag"] = true
            this["minStartTime"] = DateUtils.getDate(0)
            this["maxStartTime"] = DateUtils.getDate(0)
        })
    }

    override fun getLiveType(): String {
       return "实时直播"
    }

    override fun getRankDataSourceType(): String {
        return "realTimeLiveLib"
    }

}
