/*
 * Shows a brand's host list. It builds a ZxhHostListFragment whose presenter gets the brand id and
 * whose starting sort is aggInteractionNum descending, and it registers itself as that child's
 * filter parent. The filter dialog uses the coop-host register, params converter and data fetcher,
 * and starts with a publish-time range. When data arrives, onGetData forwards the total to the
 * enclosing ZxhBrandDetailCoopHostFragment title.
 */
package com.talravel.aidata.mvp.zxh.brand.view.fragment

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.mvp.zxh.base.fragment.ZxhBaseLibFragment
import com.talravel.aidata.mvp.zxh.brand.presenter.ZxhBrandDetailHostListPresenter
import com.talravel.aidata.mvp.zxh.brand.view.fragment.filter.coop_host.CoopHostDataFetcher
import com.talravel.aidata.mvp.zxh.brand.view.fragment.filter.coop_host.CoopHostFilterItemRegister
import com.talravel.aidata.mvp.zxh.brand.view.fragment.filter.coop_host.CoopHostItemParamsConvert
import com.talravel.aidata.mvp.zxh.home.impl.OnZxhFilterParentListener
import com.talravel.aidata.mvp.zxh.host.view.fragment.ZxhHostListFragment
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.widget.changeVisibleState
import com.talravel.filter_ease.core.base.FilterDialogFragment

/**
 * 品牌库-品牌详情-合作达人
 *
 */
class ZxhBrandDetailHostSubListFragment: ZxhBaseLibFragment(), OnZxhFilterParentListener {

    /**
     * Brand id from the "id" argument. createSubFragment copies it into the presenter, so the
     * presenter gets the empty default if that call runs before initVariables.
     */
    private var mId = ""

    override fun initVariables() {
        super.initVariables()
        mId = arguments?.getString("id") ?: ""
    }

    override fun createSubFragment(): BaseFragment {
        return ZxhHostListFragment().apply {
            setChildPresenter(ZxhBrandDetailHostListPresenter().apply {
                mBrandId = this@ZxhBrandDetailHostSubListFragment.mId
            })
            this.mOnZxhFilterParentListener = this@ZxhBrandDetailHostSubListFragment
            // The starting sort is set directly on the child here, while the note list looks its
            // default up in the rank model.
            setFilterResult("otherParams", mapOf(
                "sortField" to "aggInteractionNum",
                "sortOrder" to "desc"
            ))
        }
    }

    override fun getFilterName(): String {
        return "知小红-品牌详情-合作达人"
    }

    override fun getRankDataSourceType(): String {
        return "brandDetailCoopHostList"
    }

    override fun getDefaultRankName(): String {
        return "互动量最多"
    }

    override fun initWidget() {
        super.initWidget()
        changeVisibleState(view!!.findViewById(R.id.mDvIndustry), false)
    }

    override  fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        super.initFilterFragment(chooseFragment)
        mFilterFragment.setFilterItemRegister(
            CoopHostFilterItemRegister(requireActivity())
        ).setDataParamsConvert(
            CoopHostItemParamsConvert()
        ).setDataFetcher(
            CoopHostDataFetcher()
        )
    }

    override fun inflateChooseInitParams() {
        super.inflateChooseInitParams()
        // The range runs from DateUtils.getDate(-30) to DateUtils.getYesterdayDate().
        mChooseInitParams["minPublishTime"] = DateUtils.getDate(-30)
        mChooseInitParams["maxPublishTime"] = DateUtils.getYesterdayDate()
    }

    override fun onGetData(map: Map<String, Any>) {
        // A missing or non-Int count becomes 0, which shows the bare title. If the parent is some
        // other fragment type, nothing is updated.
        val totalCount = map["data_total_count"] as? Int ?: 0
        (parentFragment as? ZxhBrandDetailCoopHostFragment)?.showResultCount(totalCount)
    }
}
