/*
 * Shows the monitor screen for a host's real-time note list. The body is a NoteListFragment driven
 * by ZxhMonitorHostRealTimeNoteListPresenter, and this screen also shows the industry dropdown.
 * The filter dialog is wired with a note-list filter register, a date params converter and a data
 * fetcher. Three string overrides supply the default rank label, the filter name and the key that
 * selects which rank options this screen uses.
 */
package com.talravel.aidata.mvp.zxh.monitor.view.fragment.host

import android.view.View
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.mvp.zxh.monitor.presenter.host.ZxhMonitorHostRealTimeNoteListPresenter
import com.talravel.aidata.mvp.zxh.monitor.view.filter.ZxhMonitorMetricDateParamsConvert
import com.talravel.aidata.mvp.zxh.monitor.view.filter.host.ZxhMonitorHostNoteListDataFetcher
import com.talravel.aidata.mvp.zxh.monitor.view.filter.host.ZxhMonitorHostRealTimeNoteListFilterItemRegister
import com.talravel.aidata.mvp.zxh.monitor.view.fragment.ZxhBaseMonitorTitleFragment
import com.talravel.aidata.mvp.zxh.note.view.fragment.NoteListFragment
import com.talravel.aidata.widget.DropDownView
import com.talravel.filter_ease.core.base.FilterDialogFragment

class ZxhMonitorHostRealtimeNoteListFragment : ZxhBaseMonitorTitleFragment() {
    override fun createSubFragment(): BaseFragment {
        return NoteListFragment().apply {
            // The presenter is attached inside apply, so the child already has it when the base
            // class receives it.
            setChildPresenter(ZxhMonitorHostRealTimeNoteListPresenter())
        }
    }

    override fun initWidget() {
        super.initWidget()
        // The `!!` turns a missing view or missing mDvIndustry into a crash rather than a silent
        // skip. Only the dropdown's visibility is changed here.
        view?.findViewById<DropDownView>(R.id.mDvIndustry)!!.visibility = View.VISIBLE
    }

    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        // super runs first and mFilterFragment is read afterwards, so these three setters apply on
        // top of whatever that call configured.
        super.initFilterFragment(chooseFragment)
        mFilterFragment.run {
            // requireActivity() throws IllegalStateException if the fragment is not attached when
            // the filter is initialised.
            setFilterItemRegister(
                ZxhMonitorHostRealTimeNoteListFilterItemRegister(
                    requireActivity()
                )
            )
            setDataParamsConvert(ZxhMonitorMetricDateParamsConvert())
            setDataFetcher(ZxhMonitorHostNoteListDataFetcher())
        }

    }

    override fun getDefaultRankName(): String {
        return "互动量最多"
    }

    override fun getFilterName(): String {
        return "监控台-达人-实时笔记列表"
    }

    /**
     * Each monitor screen returns its own key here ("monitorHostLiveList",
     * "monitorHostLiveGoodsList" and so on), so the value must stay unique per screen.
     */
    override fun getRankDataSourceType(): String {
        return "monitorHostRealTimeNote"
    }
}
