/*
 * Adapts NoteLibFilterFragment for the real-time note tab, swapping in the real-time item register
 * and params convert and giving the tab its own filter name, data source type and default sort
 * name. The tab starts without the parent's default date parameters. The child list fragment gets
 * an "otherParams" result for the "热门笔记" and "低粉爆文" titles.
 */
package com.talravel.aidata.mvp.zxh.note.view.fragment.note_lib

import android.os.Bundle

import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.mvp.zxh.base.filter.datafetcher.ZxhBaseDataFetcher
import com.talravel.aidata.mvp.zxh.base.fragment.ZxhBaseListFragment
import com.talravel.aidata.mvp.zxh.note.view.fragment.NoteListFragment
import com.talravel.aidata.mvp.zxh.note.view.fragment.filter.lib_note.ZxhRealTimeNoteFilterItemRegister
import com.talravel.aidata.mvp.zxh.note.view.fragment.filter.lib_note.ZxhRealTimeNoteItemParamsConvert
import com.talravel.filter_ease.core.base.FilterDialogFragment

class RealTimeNoteFilterFragment : NoteLibFilterFragment() {

    // Real-time notes start without the default date range
    override fun inflateChooseInitParams() {
    }

    /**
     * Does not call super, so the parent's "智能推荐" presenter branch does not apply here. Both
     * titles send metricDate "recent_0" and differ only in queryType. Any other title gets no
     * "otherParams".
     */
    override fun createSubFragment(): BaseFragment {
        val fragment = NoteListFragment()
        fragment.arguments = Bundle()
        fragment.arguments?.apply {
            putParcelable("extra_key_config", ZxhBaseListFragment.Config().apply { rvTopDpPadding = 4 })
        }
        if (mTitle == "热门笔记") {
            fragment.setFilterResult("otherParams", mapOf(
                "queryType" to "REAL_TIME",
                "metricDate" to "recent_0"
            ))
        } else if (mTitle == "低粉爆文") {
            fragment.setFilterResult("otherParams", mapOf(
                "queryType" to "REAL_TIME_LOW_FAN_NUM",
                "metricDate" to "recent_0"
            ))
        }
        return fragment
    }

    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        // Calling super first means the parent wires the note library's register, convert and
        // fetcher, and only then do these setters run on the same mFilterFragment.
        super.initFilterFragment(chooseFragment)
        mFilterFragment
            .setFilterItemRegister(ZxhRealTimeNoteFilterItemRegister(requireActivity()))
            .setDataParamsConvert(ZxhRealTimeNoteItemParamsConvert())
            .setDataFetcher(ZxhBaseDataFetcher())
    }

    override fun getFilterName(): String {
        return "知小红-笔记库-实时笔记"
    }

    /**
     * The parent's createPageParamsRecover calls this method, so NoteLibParamsRecover also
     * receives "noteLib-realtime" for this tab.
     */
    override fun getRankDataSourceType(): String {
        return "noteLib-realtime"
    }

    override fun getDefaultSortName(): String {
        return "互动量最多"
    }
}
