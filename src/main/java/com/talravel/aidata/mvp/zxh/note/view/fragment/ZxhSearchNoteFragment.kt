/*
 * Sets up the note library and search tab. It supplies a NoteListFragment whose first lazy load is
 * gated by the base class's requestSearchListCondition, and it logs result clicks when shown
 * inside ZxhSearchActivity. It also sets default filter values for the last 30 days and picks a
 * filter item register by mEnterType. generateSearchParams turns a keyword into a search on note
 * titles only.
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
import com.talravel.filter_ease.core.base.FilterDialogFragment

class ZxhSearchNoteFragment : ZxhBaseLibFragment() {
    override fun createSubFragment(): BaseFragment {
        return NoteListFragment().apply {
            arguments = Bundle().apply {
                putParcelable(
                    "extra_key_config",
                    ZxhBaseListFragment.Config().apply {
                        firstLazyLoadDataCondition = requestSearchListCondition
                    })
            }
            setClickEvent {
                // The click is logged only when the host activity is the search screen; other
                // hosts get no event.
                if (activity is ZxhSearchActivity) {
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

    override fun getFilterName(): String {
        // The enter type is appended as is, so "type_search" yields "知小红-笔记库type_search".
        return "知小红-笔记库${mEnterType}"
    }

    override fun getDefaultRankName(): String {
        return "互动量最多"
    }

    override fun getRankDataSourceType(): String {
        return "noteLib"
    }

    override fun inflateChooseInitParams() {
        super.inflateChooseInitParams()
        // These run after super, so they overwrite any base value under the same keys; publish
        // time spans DateUtils.getDate(-30) up to yesterday, to match recent_30.
        mChooseInitParams["metricDate"] = "recent_30"
        mChooseInitParams["minPublishTime"] = DateUtils.getDate(-30)
        mChooseInitParams["maxPublishTime"] = DateUtils.getYesterdayDate()
    }

    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        super.initFilterFragment(chooseFragment)
        // Only "type_search" gets the search register, and any other enter type, including an
        // empty one, gets the library register.
        if (mEnterType == "type_search") {
            mFilterFragment.setFilterItemRegister(ZxhNoteSearchFilterItemRegister(requireActivity()))
        } else {
            mFilterFragment.setFilterItemRegister(ZxhNoteLibFilterItemRegister(requireActivity()))
        }
        // Each setter returns the filter fragment, so the converter and fetcher are attached in
        // one chain.
        mFilterFragment
            .setDataParamsConvert(ZxhNoteLibItemParamsConvert())
            .setDataFetcher(ZxhBaseDataFetcher())
    }

    override fun generateSearchParams(keyword: String): Map<String, Any> {
        // The keyword is passed through unchanged, even when empty, and is matched against
        // NOTE_TITLE only.
        return mapOf(
            "searchLike" to keyword,
            "searchFieldList" to listOf("NOTE_TITLE")
        )
    }
}
