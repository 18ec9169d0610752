/*
 * Filter screen for a shop's goods. The list child is ZxhShopDetailGoodsListFragment with
 * ZxhShopGoodsListPresenter, and the initial choice sets "metricDate" to "recent_1". The filter
 * dialog gets goods-specific register, fetcher, converter, grouper and sorter. Sort items come
 * from the "goodsList" rank group.
 */
package com.talravel.aidata.mvp.zxh.shop.view.fragment.detail

import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.mvp.zxh.home.impl.OnZxhFilterChangeListener
import com.talravel.aidata.mvp.zxh.shop.presenter.ZxhShopGoodsListPresenter
import com.talravel.aidata.mvp.zxh.shop.view.fragment.filter.detail.goods.ZxhShopDetailGoodsDataFetcher
import com.talravel.aidata.mvp.zxh.shop.view.fragment.filter.detail.goods.ZxhShopDetailGoodsFilterItemRegister
import com.talravel.aidata.mvp.zxh.shop.view.fragment.filter.detail.goods.ZxhShopDetailGoodsParamsConvert
import com.talravel.aidata.mvp.zxh.shop.view.fragment.filter.detail.goods.ZxhShopDetailGoodsSorter
import com.talravel.aidata.mvp.zxh.shop.view.fragment.filter.detail.grouper.ZxhShopDetailGoodsGrouper
import com.talravel.filter_ease.core.base.FilterDialogFragment

class ZxhShopDetailGoodsFilterFragment : ZxhShopDetailBaseFilterFragment() {
    /**
     * The default sort label; it must match an item name in the "goodsList" group for getRankItem
     * to resolve it.
     */
    private var defaultSortName: String = "本期销量降序"
    override fun getDefaultSortName(): String {
        return defaultSortName
    }
    fun setDefaultSortName(defaultSortName: String) {
        this.defaultSortName = defaultSortName
    }

    override fun createSubFragment(): BaseFragment {
        // Uses the shop-specific goods list, whose only change is its adapter.
        return ZxhShopDetailGoodsListFragment().apply {
            setChildPresenter(ZxhShopGoodsListPresenter())
        }
    }

    override fun inflateChooseInitParams() {
        super.inflateChooseInitParams()
        mChooseInitParams.apply {
            // Added after the base defaults, so it replaces any "metricDate" the base put.
            put("metricDate", "recent_1")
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
        // This wiring runs after super, and here the sorter is set as the last step of the chain.
        mFilterFragment.setFilterItemRegister(
            ZxhShopDetailGoodsFilterItemRegister(
                requireActivity()
            )
        )
            .setDataFetcher(ZxhShopDetailGoodsDataFetcher())
            .setDataParamsConvert(ZxhShopDetailGoodsParamsConvert())
            .setFilterEntityGrouper(ZxhShopDetailGoodsGrouper)
            .setFilterEntitySorter(ZxhShopDetailGoodsSorter())
    }

    override fun getFilterName(): String {
        return "店铺详情-商品列表"
    }

    /**
     * Selects which group ZxhShopDetailRankModel returns for both the dropdown and the name
     * lookup.
     */
    override fun getRankDataSourceType(): String {
        return "goodsList"
    }
}
