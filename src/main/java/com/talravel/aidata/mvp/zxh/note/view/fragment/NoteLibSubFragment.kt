/*
 * Configures the note-library tab of a shared library screen: it builds the child list fragment,
 * seeds default filter params covering the last 30 days, picks a filter register by entry type and
 * shapes the keyword search params. The base class calls these overrides, and the child list gets
 * its first-load condition from requestSearchListCondition through the "extra_key_config"
 * argument.
 */
package com.talravel.aidata.mvp.zxh.note.view.fragment

import android.os.Bundle
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.mvp.zxh.base.filter.datafetcher.ZxhBaseDataFetcher
import com.talravel.aidata.mvp.zxh.base.fragment.ZxhBaseLibFragment
import com.talravel.aidata.mvp.zxh.base.fragment.ZxhBaseListFragment
import com.talravel.aidata.mvp.zxh.note.view.fragment.filter.lib_note.ZxhNoteLibFilterItemRegister
import com.talravel.aidata.mvp.zxh.note.view.fragment.filter.lib_note.ZxhNoteLibItemParamsConvert
import com.talravel.aidata.mvp.zxh.note.view.fragment.filter.lib_note.ZxhNoteSearchFilterItemRegister
import com.talravel.aidata.mvp.zxh.search.view.ZxhSearchActivity
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.widget.filter.base.FilterDialogFragment

class NoteLibSubFragment : ZxhBaseLibFragment() {

    override fun createSubFragment(): BaseFragment {
        return NoteListFragment().apply {
            arguments = Bundle().apply {
                putParcelable(
                    "extra_key_config",
                    ZxhBaseListFragment.Config().apply {
                        firstLazyLoadDataCondition = requestSearchListCondition
                    }
                )
            }
            setClickEvent {
                activity?.run {
                    // Click tracking fires only when the host is the search activity; in any other
                    // host a click records nothing here.
                    if (this is ZxhSearchActivity) {
                        BuriedPointUtil.buriedPoint(
                            requireContext(),
                            "zxh_search_result_click",
                            "知小红搜索结果点击",
                            mapOf("tab" to "笔记")
                        )
                    }
                }
            }
        }
    }

    override fun getRankDataSourceType(): String {
        return "noteLib"
    }

    override fun getFilterName(): String {
        // mEnterType is appended as is, so each entry type, such as "type_search", gets its own
        // filter name.
        return "知小红-笔记库"+mEnterType
    }

    override fun getDefaultRankName() = "互动量最多"

    override fun inflateChooseInitParams() {
        // The keys below are set after super, so they replace any base defaults stored under the
        // same names.
        super.inflateChooseInitParams()
        mChooseInitParams["metricDate"] = "recent_30"
        // The publish window runs from 30 days back to yesterday, alongside the "recent_30" metric
        // window.
        mChooseInitParams["minPublishTime"] = DateUtils.getDate(-30)
        mChooseInitParams["maxPublishTime"] = DateUtils.getYesterdayDate()
    }

    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        super.initFilterFragment(chooseFragment)
        // The search entry uses the search filter register, and any other entry type falls back to
        // the library register.
        if (mEnterType == "type_search") {
            mFilterFragment.setFilterItemRegister(ZxhNoteSearchFilterItemRegister(requireActivity()))
        } else {
            mFilterFragment.setFilterItemRegister(ZxhNoteLibFilterItemRegister(requireActivity()))
        }
        mFilterFragment.setDataParamsConvert(ZxhNoteLibItemParamsConvert())
            .setDataFetcher(ZxhBaseDataFetcher())
    }

    override fun generateSearchParams(keyword: String): Map<String, Any> {
        // The keyword is matched only against note titles.
        return mapOf(
            "searchLike" to keyword,
            "searchFieldList" to listOf(
                "NOTE_TITLE"
            )
        )
    }
}
