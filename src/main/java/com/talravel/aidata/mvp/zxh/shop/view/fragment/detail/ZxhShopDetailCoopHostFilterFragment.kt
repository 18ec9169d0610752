/*
 * Filter screen for the hosts that worked with a shop, shown through ZxhHostListFragment with a
 * shop-detail host presenter. The initial choices bound the publish time by DateUtils.getDate(-30)
 * and getDate(-1). The filter dialog is wired with host-specific register, fetcher, params
 * converter, grouper and sorter. Sorting reads the "coopHostList" group of the rank model.
 */
package com.talravel.aidata.mvp.zxh.shop.view.fragment.detail

import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.mvp.zxh.home.impl.OnZxhFilterChangeListener
import com.talravel.aidata.mvp.zxh.host.view.fragment.ZxhHostListFragment
import com.talravel.aidata.mvp.zxh.shop.presenter.ZxhShopDetailCoopHostListPresenter
import com.talravel.aidata.mvp.zxh.shop.view.fragment.filter.detail.grouper.ZxhShopDetailHostGrouper
import com.talravel.aidata.mvp.zxh.shop.view.fragment.filter.detail.host.ZxhShopDetailCoopHostDataFetcher
import com.talravel.aidata.mvp.zxh.shop.view.fragment.filter.detail.host.ZxhShopDetailCoopHostFilterItemRegister
import com.talravel.aidata.mvp.zxh.shop.view.fragment.filter.detail.host.ZxhShopDetailCoopHostParamsConvert
import com.talravel.aidata.mvp.zxh.shop.view.fragment.filter.detail.host.ZxhShopDetailCoopHostSorter
import com.talravel.aidata.utils.DateUtils
import com.talravel.filter_ease.core.base.FilterDialogFragment

class ZxhShopDetailCoopHostFilterFragment : ZxhShopDetailBaseFilterFragment() {
    /**
     * The default sort name, which can be replaced through setDefaultSortName; to change the first
     * dropdown label, replace it before initRankView runs.
     */
    private var defaultSortName: String = "带货笔记数降序"
    override fun getDefaultSortName(): String {
        return defaultSortName
    }
    fun setDefaultSortName(defaultSortName: String) {
        this.defaultSortName = defaultSortName
    }


    /**
     * The presenter is attached before the child is returned, so the child has it from its first
     * lifecycle call.
     */
    override fun createSubFragment(): BaseFragment {
        return ZxhHostListFragment().apply {
            setChildPresenter(ZxhShopDetailCoopHostListPresenter())
        }
    }

    override fun inflateChooseInitParams() {
        // super runs first so the base defaults exist, and any same key put here then overwrites
        // the base value.
        super.inflateChooseInitParams()
        mChooseInitParams.apply {
            put("minPublishTime", DateUtils.getDate(-30))
            put("maxPublishTime", DateUtils.getDate(-1))
        }
    }

    /**
     * 获取参数
     */
    override fun getDefaultBundle(fragment: OnZxhFilterChangeListener?) {
        // This only delegates, and the shop id is still added by the base class.
        super.getDefaultBundle(fragment)
    }

    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        super.initFilterFragment(chooseFragment)
        // mFilterFragment is configured only after super.initFilterFragment, and each setter
        // returns it so the calls chain.
        mFilterFragment.setFilterItemRegister(
            ZxhShopDetailCoopHostFilterItemRegister(
                requireActivity()
            )
        )
            .setDataFetcher(ZxhShopDetailCoopHostDataFetcher())
            .setDataParamsConvert(ZxhShopDetailCoopHostParamsConvert())
            .setFilterEntityGrouper(ZxhShopDetailHostGrouper)
            .setFilterEntitySorter(ZxhShopDetailCoopHostSorter())
    }

    override fun getFilterName(): String {
        return "店铺详情-合作达人列表"
    }

    /**
     * Key passed to ZxhShopDetailRankModel.getRankList by both initRankView and getRankItem.
     */
    override fun getRankDataSourceType(): String {
        return "coopHostList"
    }
}
