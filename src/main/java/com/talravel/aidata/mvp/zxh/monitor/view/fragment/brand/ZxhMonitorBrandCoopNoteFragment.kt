/*
 * Sets up a brand cooperation-note monitor screen. A NoteListFragment paired with
 * ZxhMonitorBrandCoopNotePresenter shows the list, and the industry drop-down is made visible. The
 * filter uses the metric-date converter together with the host note-list data fetcher. It adds no
 * initial filter params of its own.
 */
package com.talravel.aidata.mvp.zxh.monitor.view.fragment.brand

import android.view.View
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.mvp.zxh.monitor.presenter.brand.ZxhMonitorBrandCoopNotePresenter
import com.talravel.aidata.mvp.zxh.monitor.view.filter.ZxhMonitorMetricDateParamsConvert
import com.talravel.aidata.mvp.zxh.monitor.view.filter.brand.ZxhMonitorBrandCoopNoteFilterItemRegister
import com.talravel.aidata.mvp.zxh.monitor.view.filter.host.ZxhMonitorHostNoteListDataFetcher
import com.talravel.aidata.mvp.zxh.monitor.view.fragment.ZxhBaseMonitorTitleFragment
import com.talravel.aidata.mvp.zxh.note.view.fragment.NoteListFragment
import com.talravel.aidata.widget.DropDownView
import com.talravel.filter_ease.core.base.FilterDialogFragment

class ZxhMonitorBrandCoopNoteFragment : ZxhBaseMonitorTitleFragment() {

    override fun createSubFragment(): BaseFragment {
        return NoteListFragment().also {
            it.setChildPresenter(ZxhMonitorBrandCoopNotePresenter())
        }
    }

    override fun initWidget() {
        // Whatever super.initWidget sets up runs before the visibility change. The non-null cast
        // needs a view that holds a DropDownView with id mDvIndustry, or it throws.
        super.initWidget()
        // Show the industry drop-down for note lists
        (view?.findViewById<View>(R.id.mDvIndustry) as DropDownView).visibility = View.VISIBLE
    }

    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        super.initFilterFragment(chooseFragment)
        // The item register is built with requireActivity(), which throws if the fragment is not
        // attached at this point.
        mFilterFragment
            .setFilterItemRegister(ZxhMonitorBrandCoopNoteFilterItemRegister(requireActivity()))
            .setDataParamsConvert(ZxhMonitorMetricDateParamsConvert())
            .setDataFetcher(ZxhMonitorHostNoteListDataFetcher())
    }

    override fun getDefaultRankName() = "互动量最多"

    override fun getFilterName() = "监控台-品牌-合作笔记"

    override fun getRankDataSourceType() = "monitorHostBrandCoopNote"
}
