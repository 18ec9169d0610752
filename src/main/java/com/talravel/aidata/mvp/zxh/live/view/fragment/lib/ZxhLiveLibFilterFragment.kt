/*
 * Filter screen for the full live list. It plugs the live-library register, converter, fetcher,
 * grouper and sorter into the filter dialog and seeds a default start-time range. It also shows a
 * drop-down for switching the parent container between its two live lists. The popup manager is
 * built once. Picking an entry asks the parent ZxhLiveLibContainerFragment to swap children, and
 * dismissing the popup collapses the drop-down. getLiveType is open, and its value drives both the
 * drop-down label and the preselected popup row.
 */
package com.talravel.aidata.mvp.zxh.live.view.fragment.lib

import android.widget.PopupWindow

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.base.BlankPresenter
import com.talravel.aidata.base.ZxhThemeStrategy
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.tiktok.brand.view.widget.SimpleRankPopupManager
import com.talravel.aidata.mvp.zxh.live.presenter.ZxhLiveLibPresenter
import com.talravel.aidata.mvp.zxh.live.view.base.ZxhLiveListFragment
import com.talravel.aidata.mvp.zxh.live.view.fragment.lib.filter.ZxhLiveLibDataFetcher
import com.talravel.aidata.mvp.zxh.live.view.fragment.lib.filter.ZxhLiveLibFilterItemRegister
import com.talravel.aidata.mvp.zxh.live.view.fragment.lib.filter.ZxhLiveLibFilterParamsConvert
import com.talravel.aidata.mvp.zxh.live.view.fragment.lib.filter.ZxhLiveLibGrouper
import com.talravel.aidata.mvp.zxh.live.view.fragment.lib.filter.ZxhLiveLibSorter
import com.talravel.aidata.mvp.zxh.note.model.ZoneRule
import com.talravel.aidata.mvp.zxh.note.view.fragment.base.ZxhBaseLibFilterFragment
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.widget.DropDownView
import com.talravel.aidata.widget.changeVisibleState
import com.talravel.filter_ease.core.base.FilterDialogFragment

open class ZxhLiveLibFilterFragment : ZxhBaseLibFilterFragment<BlankPresenter>() {
    private lateinit var mLiveTypeManager: SimpleRankPopupManager

    /**
     * The list shown under the filters is a ZxhLiveListFragment driven by ZxhLiveLibPresenter.
     */
    override fun createSubFragment(): BaseFragment = ZxhLiveListFragment().apply {
        setChildPresenter(ZxhLiveLibPresenter())
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        checkShadowIsNeedShow()
    }

    //region 条件筛选
    override fun inflateChooseInitParams() {
        super.inflateChooseInitParams()
        mChooseInitParams.apply {
            // Offsets of -30 and -1 passed to DateUtils.getDate set the default
            // minStartTime/maxStartTime window. These values are added after the parent's initial
            // params.
            put(
                "minStartTime",
                DateUtils.getDate(-30)
            )
            put(
                "maxStartTime",
                DateUtils.getDate(-1)
            )
        }
    }

    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        super.initFilterFragment(chooseFragment)
        // Each setter returns the dialog fragment, which is why the calls chain. All five
        // collaborators come from the lib.filter package.
        mFilterFragment
            .setFilterItemRegister(ZxhLiveLibFilterItemRegister(requireActivity()))
            .setDataParamsConvert(ZxhLiveLibFilterParamsConvert())
            .setDataFetcher(ZxhLiveLibDataFetcher())
            .setFilterEntityGrouper(ZxhLiveLibGrouper)
            .setFilterEntitySorter(ZxhLiveLibSorter)
    }
    //endregion

    override fun initWidget() {
        super.initWidget()
        view?.findViewById<DropDownView>(R.id.mDvLiveType)!!.changeVisibleState(true)
        view?.findViewById<DropDownView>(R.id.mDvLiveType)!!.setOnDropDownCallback(object : DropDownView.OnDropDownCallback {
            override fun onExpand() {
                // mLiveTypeManager is assigned later in initWidget than this callback is
                // registered. That ordering is only sound because onExpand fires on a user tap
                // after initWidget has finished.
                mLiveTypeManager.showPopupWindow(view?.findViewById<DropDownView>(R.id.mDvLiveType)!!)
            }

            override fun onShrink() {

            }

        })
        view?.findViewById<DropDownView>(R.id.mDvLiveType)!!.setContent(getLiveType())
        initLiveTypeManager()
    }

    protected open fun getLiveType(): String {
        return ZxhLiveLibContainerFragment.TYPE_LIVE_LIST
    }

    /**
     * rankList order fixes the popup positions: 0 is real-time, 1 is the full list.
     */
    private fun initLiveTypeManager() {
        val rankList =
            listOf(
                ZxhLiveLibContainerFragment.TYPE_REAL_TIME_LIVE,
                ZxhLiveLibContainerFragment.TYPE_LIVE_LIST
            )
        // This guard keeps a repeated initWidget call from building a second manager.
        if (!this::mLiveTypeManager.isInitialized) {
            mLiveTypeManager = SimpleRankPopupManager(
                mContext!!,
                object : SimpleRankPopupManager.OnDropDownPopupCallback {
                    // position indexes rankList. The as? cast makes the click do nothing when the
                    // parent is not the container.
                    override fun onItemClickListener(adapter: BaseRankAdapter, position: Int) {
                        (parentFragment as? ZxhLiveLibContainerFragment)?.changeFragmentByTag(rankList[position])
                    }

                    override fun configWindows(window: PopupWindow) {
                        // Collapsing on dismiss keeps the drop-down's expanded state in step with
                        // the popup, including when it is closed by tapping outside.
                        window.setOnDismissListener {
                            view?.findViewById<DropDownView>(R.id.mDvLiveType)!!.shrink()
                        }
                    }
                },
                themeStrategy = ZxhThemeStrategy,
            )
            mLiveTypeManager.setAdapterData(rankList)
            // For this class indexOf returns 1. A subclass's getLiveType must return one of the
            // two rankList strings to get a matching row.
            mLiveTypeManager.setSelect(rankList.indexOf(getLiveType()))
        }
    }

    /**
     * These fixed strings identify the data source, zone, default sort and filter name for this
     * screen.
     */
    override fun getRankDataSourceType(): String {
        return "liveLib"
    }

    override fun getCurrentZoneRule(): ZoneRule {
        return ZoneRule("直播广场")
    }

    override fun getDefaultSortName(): String {
        return "直播销量降序"
    }

    override fun getFilterName(): String {
        return "知小红-直播广场-全部直播"
    }
}
