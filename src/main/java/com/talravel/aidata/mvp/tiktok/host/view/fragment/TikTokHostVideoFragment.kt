/*
 * Shows the host's video data tab. It has two sub-pages, "作品分析" (analysis) and "作品列表" (video
 * list), and a collapsible two-column "平均数据" grid that the presenter fills through
 * onShowDataExtraProfile. Switching pages swaps the date selector for the filter view. A date
 * picked on the tab is forwarded only to the analysis page. The grid's expanded state is persisted
 * through SpUserInfoUtils.
 */
package com.talravel.aidata.mvp.tiktok.host.view.fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.mvp.tiktok.host.impl.TikTokHostVideoContract
import com.talravel.aidata.mvp.tiktok.host.presenter.TikTokHostVideoPresenter
import com.talravel.aidata.mvp.tiktok.host.view.adapter.HostDataInfoAdapter
import com.talravel.aidata.mvp.tiktok.host.view.adapter.HostDataInfoBean
import com.talravel.aidata.mvp.tiktok.host.view.support.INavigate
import com.talravel.aidata.mvp.tiktok.host.view.support.TikTokDataInfoDecoration
import com.talravel.aidata.utils.FragmentHelper
import com.talravel.aidata.widget.changeVisibleState

class TikTokHostVideoFragment : BaseTikTokHostDataAnalysisSubFragment<TikTokHostVideoPresenter>(),TikTokHostVideoContract.View, INavigate {

    /**
     * This adapter is only set in initOverViewOtherInfoView during initWidget, so data delivered
     * before that would hit an uninitialized lateinit.
     */
    private lateinit var mOverViewExtraInfoAdapter: HostDataInfoAdapter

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
        // Page 0 is "作品分析", so the first state shows the date selector and hides the filter view.
        updateFunctionViewState(0)
    }

    private fun updateFunctionViewState(position: Int) {
        // The index lookup relies on mTitleList matching the order of getSubTitleList. Index 1
        // ("作品列表") shows the filter view, and index 0 shows the date selector.
        val isShowFilterView = mTitleList[position] == "作品列表"
        changeVisibleState(mBinding.mDateSelectorView, !isShowFilterView)
        changeVisibleState(mBinding.mFilerView, isShowFilterView)
        // The filter count is refreshed after every visibility switch, including the initial one.
        onUpdateFilterCount()
    }

    private fun initOverViewOtherInfoView() {
        mOverViewExtraInfoAdapter = HostDataInfoAdapter(R.layout.adapter_tiktok_data_info_one_line)
        mBinding.mOverViewOtherInfoGroup.visibility = View.VISIBLE
        mBinding.mRvOverViewOtherInfo.visibility = View.VISIBLE
        mBinding.mTvOtherInfoTitle.text = "平均数据"
        mBinding.mRvOverViewOtherInfo.layoutManager =
            GridLayoutManager(activity, 2)
        mBinding.mRvOverViewOtherInfo.addItemDecoration(TikTokDataInfoDecoration(false))
        mBinding.mRvOverViewOtherInfo.adapter = mOverViewExtraInfoAdapter
        // This is a delegated property stored under "host_video_is_expand" with a default of true,
        // so each assignment inside the listener persists the choice.
        var isExpand by SpUserInfoUtils("host_video_is_expand", true)
        val recyclerView = mBinding.mRvOverViewOtherInfo
        val checkBox = mBinding.mCbOtherInfoState
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            recyclerView.visibility = if (isChecked) View.VISIBLE else View.GONE
            checkBox.text = if(isChecked)"收起" else "查看"
            isExpand = isChecked
        }
        // This is assigned after the listener is attached, so the restored value drives visibility
        // and the "收起"/"查看" label. The listener fires only when this changes the current checked
        // state.
        checkBox.isChecked = isExpand
    }

    override fun onShowDataExtraProfile(list: List<HostDataInfoBean>) {
        mOverViewExtraInfoAdapter.setNewData(list)
    }

    override fun onTabDateItemSelected(dateBean: DateBean) {
        (getSubFragment("作品分析") as? HostVideoAnalysisFragment)?.changeDate(dateBean.getDesc())
    }

    override fun getSubTitleList(): List<String> {
        return arrayListOf("作品分析", "作品列表")
    }

    override fun getSubFragmentList(): List<Fragment> {
        val list: MutableList<Fragment> = ArrayList()
        val isSingle = mId
        // The analysis page starts with mDefaultDate's description, or an empty string when it is
        // null. Later changes arrive through onTabDateItemSelected.
        list.add(FragmentHelper.newInstance(HostVideoAnalysisFragment::class.java, isSingle, mutableMapOf("date" to (mDefaultDate?.getDesc() ?: ""))))
        // The list order has to match getSubTitleList, because titles and pages are paired by
        // index.
        list.add(FragmentHelper.newInstance(HostVideoListFragment::class.java, mId))
        return list
    }

    override fun onSubPageSelect(position: Int) {
        updateFunctionViewState(position)
    }

    override fun getOverViewInfoTitle(): String {
        return "作品概况"
    }
}
