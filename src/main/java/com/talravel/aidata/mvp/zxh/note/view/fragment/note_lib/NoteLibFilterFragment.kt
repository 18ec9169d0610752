/*
 * Configures one note-library tab: its filter name, data source type, quick-access recover,
 * default sort name, initial request parameters and the child list fragment. initFilterFragment
 * attaches the note library's item register, params convert and data fetcher to the filter dialog.
 * The class is open, and RealTimeNoteFilterFragment overrides most of these hooks for the
 * real-time tab.
 */
package com.talravel.aidata.mvp.zxh.note.view.fragment.note_lib

import android.os.Bundle

import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.base.BlankPresenter
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.IQuickAccessRecover
import com.talravel.aidata.mvp.zxh.base.filter.datafetcher.ZxhBaseDataFetcher
import com.talravel.aidata.mvp.zxh.base.fragment.ZxhBaseListFragment
import com.talravel.aidata.mvp.zxh.note.presenter.NoteRecommendListPresenter
import com.talravel.aidata.mvp.zxh.note.view.fragment.NoteListFragment
import com.talravel.aidata.mvp.zxh.note.view.fragment.base.ZxhBaseLibFilterFragment
import com.talravel.aidata.mvp.zxh.note.view.fragment.filter.lib_note.ZxhNoteLibFilterItemRegister
import com.talravel.aidata.mvp.zxh.note.view.fragment.filter.lib_note.ZxhNoteLibItemParamsConvert
import com.talravel.aidata.mvp.zxh.note.view.fragment.recover.NoteLibParamsRecover
import com.talravel.aidata.utils.DateUtils
import com.talravel.filter_ease.core.base.FilterDialogFragment

open class NoteLibFilterFragment : ZxhBaseLibFilterFragment<BlankPresenter>() {

    override fun initPresenter() {
        super.initPresenter()
        // Assigned after super.initPresenter(), so BlankPresenter replaces anything the base class
        // set.
        mPresenter = BlankPresenter
    }

    override fun getFilterName(): String {
        return "知小红-笔记库"
    }

    override fun getRankDataSourceType(): String {
        return "noteLib"
    }

    override fun createPageParamsRecover(): IQuickAccessRecover {
        return NoteLibParamsRecover(getRankDataSourceType())
    }

    override fun getDefaultSortName(): String {
        return "默认排序"
    }

    override fun setDefIndustryList() {
        // Only the "全部笔记" tab reads the "industryList" extra from the hosting activity's intent.
        // With no activity, no intent or no such extra, the industry view is left as it is.
        if (mTitle == "全部笔记") {
            val list = activity?.intent?.getStringArrayListExtra("industryList")
            if (list != null) {
                updateIndustryView(list)
            }
        }
    }


    /**
     * Each call makes a new NoteListFragment whose config sets rvTopDpPadding to 4. Only the
     * "智能推荐" title gets NoteRecommendListPresenter. Any other title falls through the when with
     * the child's own presenter left in place.
     */
    override fun createSubFragment(): BaseFragment {
        val fragment = NoteListFragment()
        fragment.arguments = Bundle()
        fragment.arguments?.apply {
            putParcelable("extra_key_config", ZxhBaseListFragment.Config().apply { rvTopDpPadding = 4 })
        }
        when (mTitle) {
            "智能推荐" -> {
                fragment.setChildPresenter(NoteRecommendListPresenter())
            }

        }
        return fragment
    }

    /**
     * Runs super first, then writes a trailing 30-day window. Example: metricDate becomes
     * "recent_30", minPublishTime becomes DateUtils.getDate(-30) and maxPublishTime becomes
     * yesterday. Any value super put under these three keys is overwritten.
     */
    override fun inflateChooseInitParams() {
        super.inflateChooseInitParams()
        mChooseInitParams["metricDate"] = "recent_30"
        mChooseInitParams["minPublishTime"] = DateUtils.getDate(-30)
        mChooseInitParams["maxPublishTime"] = DateUtils.yesterdayDate
    }

    /**
     * The three setters chain on mFilterFragment after super has done its own setup of the dialog.
     */
    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        super.initFilterFragment(chooseFragment)
        mFilterFragment
            .setFilterItemRegister(ZxhNoteLibFilterItemRegister(requireActivity()))
            .setDataParamsConvert(ZxhNoteLibItemParamsConvert())
            .setDataFetcher(ZxhBaseDataFetcher())
    }
}
