/*
 * Filter screen for a shop's live sessions, using ZxhLiveListFragment with
 * ZxhShopDetailLiveListPresenter. It is open for subclassing, and the initial choices bound the
 * start time by DateUtils.getDate(-30) and getDate(-1). The filter dialog gets a live register,
 * the shared ZxhShopDetailDataFetcher, a live converter and grouper, and no sorter. Sorting reads
 * the "liveList" rank group.
 */
package com.talravel.aidata.mvp.zxh.shop.view.fragment.detail

import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.mvp.zxh.home.impl.OnZxhFilterChangeListener
import com.talravel.aidata.mvp.zxh.live.view.base.ZxhLiveListFragment
import com.talravel.aidata.mvp.zxh.shop.presenter.ZxhShopDetailLiveListPresenter
import com.talravel.aidata.mvp.zxh.shop.view.fragment.filter.detail.ZxhShopDetailDataFetcher
import com.talravel.aidata.mvp.zxh.shop.view.fragment.filter.detail.grouper.ZxhShopDetailLiveGrouper
import com.talravel.aidata.mvp.zxh.shop.view.fragment.filter.detail.live.ZxhShopDetailLiveFilterItemRegister
import com.talravel.aidata.mvp.zxh.shop.view.fragment.filter.detail.live.ZxhShopDetailLiveParamsConvert
import com.talravel.aidata.utils.DateUtils
import com.talravel.filter_ease.core.base.FilterDialogFragment

open class ZxhShopDetailLiveFilterFragment : ZxhShopDetailBaseFilterFragment() {
    /**
     * The default sort label, read by initRankView for the first dropdown text and by each expand
     * of the rank list.
     */
    private var defaultSortName: String = "直播销量降序"
    override fun getDefaultSortName(): String {
        return defaultSortName
    }
    fun setDefaultSortName(defaultSortName: String) {
        this.defaultSortName = defaultSortName
    }


    override fun createSubFragment(): BaseFragment {
        return ZxhLiveListFragment().apply {
            setChildPresenter(ZxhShopDetailLiveListPresenter())
        }
    }

    override fun inflateChooseInitParams() {
        super.inflateChooseInitParams()
        mChooseInitParams.apply {
            // These keys go in after super, so they override any same keys from the base defaults.
            put("minStartTime", DateUtils.getDate(-30))
            put("maxStartTime", DateUtils.getDate(-1))
        }
    }

    /**
     * 获取参数
     */
    override fun getDefaultBundle(fragment: OnZxhFilterChangeListener?) {
        super.getDefaultBundle(fragment)
    }

    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        super.initFilterFragment(chooseFragment)
        // Unlike the goods and host screens, this chain sets no filter entity sorter.
        mFilterFragment.setFilterItemRegister(
            ZxhShopDetailLiveFilterItemRegister(requireActivity())
        )
            .setDataFetcher(ZxhShopDetailDataFetcher())
            .setDataParamsConvert(ZxhShopDetailLiveParamsConvert())
            .setFilterEntityGrouper(ZxhShopDetailLiveGrouper)
    }

    override fun getFilterName(): String {
        return "店铺详情-直播列表"
    }

    /**
     * Key into ZxhShopDetailRankModel for this screen's sort items.
     */
    override fun getRankDataSourceType(): String {
        return "liveList"
    }
}
