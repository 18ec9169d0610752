/*
 * Live tab of the host data analysis: like the goods tab, it holds an analysis page and a list
 * page keyed by title. It also shows an extra data panel titled 场均数据, whose rows the presenter
 * delivers through onShowDataExtraProfile. Switching sub-pages toggles between the date selector
 * for analysis and the filter view for the list. The panel's expanded state is stored in user
 * preferences, so it outlasts this screen.
 */
package com.talravel.aidata.mvp.tiktok.host.view.fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.mvp.tiktok.host.impl.TikTokHostLiveContract
import com.talravel.aidata.mvp.tiktok.host.presenter.TikTokHostLivePresenter
import com.talravel.aidata.mvp.tiktok.host.view.adapter.HostDataInfoAdapter
import com.talravel.aidata.mvp.tiktok.host.view.adapter.HostDataInfoBean
import com.talravel.aidata.mvp.tiktok.host.view.support.TikTokDataInfoDecoration
import com.talravel.aidata.utils.FragmentHelper
import com.talravel.aidata.widget.changeVisibleState

/**
 * TikTok 直播
 */
class TikTokHostLiveFragment : BaseTikTokHostDataAnalysisSubFragment<TikTokHostLivePresenter>()
    , TikTokHostLiveContract.View {

    /**
     * Created in initWidget; onShowDataExtraProfile must not run before that, or the lateinit
     * access throws.
     */
    private lateinit var mOverViewExtraInfoAdapter: HostDataInfoAdapter

    override fun getOverViewInfoTitle(): String = "直播概况"

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()

        mPresenter.attachView(this)
    }

    override fun initWidget() {
        super.initWidget()

        initOverViewOtherInfoView()
        // Applies the first sub-page's state up front, treating page 0 as showing before any
        // page-select callback arrives.
        updateFunctionViewState(0)
    }

    private fun initOverViewOtherInfoView() {
        mOverViewExtraInfoAdapter = HostDataInfoAdapter()
        mBinding.apply {
            mOverViewOtherInfoGroup.visibility = View.VISIBLE
            mRvOverViewOtherInfo.visibility = View.VISIBLE
            mTvOtherInfoTitle.text = "场均数据"
            mRvOverViewOtherInfo.apply {
                layoutManager = GridLayoutManager(activity, 3)
                addItemDecoration(
                    TikTokDataInfoDecoration()
                )
                adapter = mOverViewExtraInfoAdapter

            }
            // expanded state of the per-live data list is persisted
            var isExpand by SpUserInfoUtils("host_live_is_expand", true)
            mCbOtherInfoState.apply {
                // Checking shows the grid and labels the box 收起, while unchecking hides it and
                // labels it 查看; each change is written back to the stored flag.
                setOnCheckedChangeListener { _, b ->
                    if (b) {
                        mRvOverViewOtherInfo.visibility = View.VISIBLE
                        text = "收起"
                    } else {
                        mRvOverViewOtherInfo.visibility = View.GONE
                        text = "查看"
                    }
                    isExpand = b
                }
                // Set after the listener is attached, so a stored true runs the listener and
                // applies the matching visibility and label.
                isChecked = isExpand
            }
        }
    }

    override fun onShowDataExtraProfile(list: List<HostDataInfoBean>) {
        mOverViewExtraInfoAdapter.setNewData(list)
    }

    /**
     * Uses the same title lookup as the goods tab; only the analysis page reacts to date picks.
     */
    override fun onTabDateItemSelected(dateBean: DateBean) {
        (getSubFragment("直播分析") as? HostLiveAnalysisFragment)?.changeDate(dateBean.desc)
    }

    override fun getSubTitleList(): List<String> {
        return arrayListOf(
            "直播分析",
            "直播列表"
        )
    }

    override fun getSubFragmentList(): List<Fragment> {
        return arrayListOf<Fragment>().apply {
            add(
                FragmentHelper.newInstance(
                    HostLiveAnalysisFragment::class.java,
                    mId, mutableMapOf(
                        "date" to (mDefaultDate?.desc ?: "")
                    )
                )
            )
            add(FragmentHelper.newInstance(HostLiveListFragment::class.java, mId))
        }
    }

    override fun onSubPageSelect(position: Int) {
        updateFunctionViewState(position)
    }

    private fun updateFunctionViewState(position: Int) {
        // listMode is true only for the page titled 直播列表, so the filter view shows there and the
        // date selector shows on every other page.
        val listMode = mTitleList[position] == "直播列表"
        mBinding.mDateSelectorView.changeVisibleState(!listMode)
        mBinding.mFilerView.changeVisibleState(listMode)
        onUpdateFilterCount()
    }
}
