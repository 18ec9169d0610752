/*
 * Sets up the host note-list monitor screen. A NoteListFragment paired with
 * ZxhMonitorHostNoteListPresenter shows the list, and the industry drop-down is shown. The filter
 * gets an initial publish-time range and is wired with the host note-list register, the
 * metric-date converter and the host note-list data fetcher. It is the only screen here that seeds
 * publish-time bounds while also using ZxhMonitorMetricDateParamsConvert.
 */
package com.talravel.aidata.mvp.zxh.monitor.view.fragment.host

import android.view.View
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.mvp.zxh.monitor.presenter.host.ZxhMonitorHostNoteListPresenter
import com.talravel.aidata.mvp.zxh.monitor.view.filter.ZxhMonitorMetricDateParamsConvert
import com.talravel.aidata.mvp.zxh.monitor.view.filter.host.ZxhMonitorHostNoteListDataFetcher
import com.talravel.aidata.mvp.zxh.monitor.view.filter.host.ZxhMonitorHostNoteListFilterItemRegister
import com.talravel.aidata.mvp.zxh.monitor.view.fragment.ZxhBaseMonitorTitleFragment
import com.talravel.aidata.mvp.zxh.note.view.fragment.NoteListFragment
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.widget.DropDownView
import com.talravel.filter_ease.core.base.FilterDialogFragment

class ZxhMonitorHostNoteListFragment : ZxhBaseMonitorTitleFragment() {
    override fun createSubFragment(): BaseFragment {
        return NoteListFragment().also {
            it.setChildPresenter(ZxhMonitorHostNoteListPresenter())
        }
    }

    override fun inflateChooseInitParams() {
        // super runs first, so these two keys win over any base entries. Offset -30 sets the lower
        // bound and -1 the upper.
        super.inflateChooseInitParams()
        mChooseInitParams["minPublishTime"] = DateUtils.getDate(-30)
        mChooseInitParams["maxPublishTime"] = DateUtils.getDate(-1)
    }

    override fun initWidget() {
        // The cast to DropDownView is non-null, so the view must exist and contain mDvIndustry
        // when initWidget runs.
        super.initWidget()
        // Show the industry drop-down for note lists
        (view?.findViewById<View>(R.id.mDvIndustry) as DropDownView).visibility = View.VISIBLE
    }

    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        super.initFilterFragment(chooseFragment)
        mFilterFragment
            .setFilterItemRegister(ZxhMonitorHostNoteListFilterItemRegister(requireActivity()))
            .setDataParamsConvert(ZxhMonitorMetricDateParamsConvert())
            .setDataFetcher(ZxhMonitorHostNoteListDataFetcher())
    }

    override fun getDefaultRankName() = "互动量最多"

    override fun getFilterName() = "监控台-达人-笔记列表"

    override fun getRankDataSourceType() = "monitorHostNote"

}
