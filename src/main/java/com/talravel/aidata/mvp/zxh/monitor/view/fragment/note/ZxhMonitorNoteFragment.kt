/*
 * Builds the note tab of the monitor console on top of the titled monitor base. It creates a note
 * list sub-fragment driven by a note presenter, makes the industry drop-down visible, and
 * configures the filter dialog with a note item register, a date params converter and a note data
 * fetcher. The string overrides give the base the default rank label, the filter's name and the
 * rank data source key.
 */
package com.talravel.aidata.mvp.zxh.monitor.view.fragment.note

import android.view.View
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.mvp.zxh.monitor.presenter.note.ZxhMonitorNotePresenter
import com.talravel.aidata.mvp.zxh.monitor.view.filter.ZxhMonitorMetricDateParamsConvert
import com.talravel.aidata.mvp.zxh.monitor.view.filter.note.ZxhMonitorNoteDataFetcher
import com.talravel.aidata.mvp.zxh.monitor.view.filter.note.ZxhMonitorNoteListFilterItemRegister
import com.talravel.aidata.mvp.zxh.monitor.view.fragment.ZxhBaseMonitorTitleFragment
import com.talravel.aidata.mvp.zxh.monitor.view.fragment.ZxkMonitorNoteListFragment
import com.talravel.aidata.widget.DropDownView
import com.talravel.filter_ease.core.base.FilterDialogFragment

class ZxhMonitorNoteFragment:ZxhBaseMonitorTitleFragment() {
    override fun createSubFragment(): BaseFragment {
        return ZxkMonitorNoteListFragment().apply {
            // The presenter is attached inside apply, so the returned fragment already carries it.
            setChildPresenter(ZxhMonitorNotePresenter())
        }
    }

    override fun initWidget() {
        super.initWidget()
        view!!.findViewById<DropDownView>(R.id.mDvIndustry).visibility=View.VISIBLE
    }
    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        super.initFilterFragment(chooseFragment)
        // The base setup runs first, so mFilterFragment has to be ready before these calls. Each
        // setter returns the object the next setter is called on, and the register needs the host
        // activity.
        mFilterFragment.run {
            setFilterItemRegister(ZxhMonitorNoteListFilterItemRegister(requireActivity()))
                .setDataParamsConvert(ZxhMonitorMetricDateParamsConvert())
                .setDataFetcher(ZxhMonitorNoteDataFetcher())
        }

    }
    override fun getDefaultRankName(): String {
        return "监控时间最晚"
    }

    override fun getFilterName(): String {
        return "监控台-笔记-笔记列表"
    }


    override fun getRankDataSourceType(): String {
        return "monitorNote"
    }



}
