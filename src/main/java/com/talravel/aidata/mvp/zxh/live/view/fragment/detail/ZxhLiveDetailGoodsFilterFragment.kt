/*
 * Hosts the goods list of a live-detail screen under the shared library filter fragment. The
 * sub-fragment is a ZxhLiveDetailGoodsListFragment with its own ZxhLiveDetailGoodsListPresenter.
 * The filter dialog is given the live-detail goods register, param converter, data fetcher, sorter
 * and grouper. getDefaultBundle seeds the sub-fragment with the default sort, the liveId from the
 * arguments and the initial chosen filters. The industry filter is hidden and loadIndustry never
 * calls back.
 */
package com.talravel.aidata.mvp.zxh.live.view.fragment.detail

import android.view.View
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.base.BlankPresenter
import com.talravel.aidata.mvp.zxh.home.impl.OnZxhFilterChangeListener
import com.talravel.aidata.mvp.zxh.home.model.ZxhIndustryBean
import com.talravel.aidata.mvp.zxh.live.presenter.ZxhLiveDetailGoodsListPresenter
import com.talravel.aidata.mvp.zxh.live.view.activity.ZxhLiveDetailActivity
import com.talravel.aidata.mvp.zxh.live.view.fragment.detail.filter.ZXhLiveDetailGoodsListFilterItemRegister
import com.talravel.aidata.mvp.zxh.live.view.fragment.detail.filter.ZxhLiveDetailGoodsDataFetcher
import com.talravel.aidata.mvp.zxh.live.view.fragment.detail.filter.ZxhLiveDetailGoodsListParamConvert
import com.talravel.aidata.mvp.zxh.note.view.fragment.base.ZxhBaseLibFilterFragment
import com.talravel.aidata.widget.changeVisibleState
import com.talravel.aidata.widget.filter.business.group.ZXHGoodsFilterEntityGrouper
import com.talravel.aidata.widget.filter.business.sort.ZXHGoodsFilterEntitySorter
import com.talravel.filter_ease.core.base.FilterDialogFragment

class ZxhLiveDetailGoodsFilterFragment : ZxhBaseLibFilterFragment<BlankPresenter>() {
    override fun createSubFragment(): BaseFragment {
        return ZxhLiveDetailGoodsListFragment().apply {
            setChildPresenter(ZxhLiveDetailGoodsListPresenter())
        }
    }

    override fun loadIndustry(dataCallback: (List<ZxhIndustryBean>?) -> Unit) {
    }

    override fun getFilterName(): String {
        return "直播详情-商品列表"
    }

    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        super.initFilterFragment(chooseFragment)
        mFilterFragment.apply {
            setFilterItemRegister(ZXhLiveDetailGoodsListFilterItemRegister(supportActivity))
            setDataParamsConvert(ZxhLiveDetailGoodsListParamConvert())
            setDataFetcher(ZxhLiveDetailGoodsDataFetcher())
            setFilterEntitySorter(ZXHGoodsFilterEntitySorter)
            setFilterEntityGrouper(ZXHGoodsFilterEntityGrouper)
        }
    }

    override fun getDefaultSortName(): String {
        return "直播销量降序"
    }

    override fun getDefaultBundle(fragment: OnZxhFilterChangeListener?) {
        // A missing arguments bundle or liveId key gives an empty string instead of null, which
        // keeps the value non-null as HashMap<String, Any> requires.
        val liveId = arguments?.getString("liveId").orEmpty()
        fragment?.setFilterResult("otherParams", hashMapOf<String, Any>().apply {
            // If no rank item matches "直播销量降序", sortField and sortOrder are left out and
            // otherParams carries only liveId.
            getRankItem(getDefaultSortName())?.let {
                put("sortField", it.type)
                put("sortOrder", it.order)
            }
            put("liveId", liveId)
        })
        // The entries of mChooseInitParams are copied into a new map, so adding or removing keys
        // here leaves mChooseInitParams unchanged.
        fragment?.setFilterResult("filter", hashMapOf<String, Any>().apply {
            putAll(mChooseInitParams)
        })
    }

    override fun getRankDataSourceType(): String {
        return "zxh_goods_detail_live_detail_goods_list"
    }

    override fun lazyLoad() {
        // Lazy loading fetches nothing itself; it only sets the shared first-load condition to
        // true.
        mSubFragmentFirstLazyLoadDataCondition.update(true)
    }

    override fun initWidget() {
        super.initWidget()
        // The industry selector is hidden, which matches loadIndustry delivering no industries.
        requireView().findViewById<View>(R.id.mDvIndustry).changeVisibleState(false)
    }

    /**
     * Expects the host activity to be a ZxhLiveDetailActivity and hands the call to its
     * setScorllAbl; any other host makes the cast fail.
     */
    override fun scrollWhenManagerShow() {
        (activity as ZxhLiveDetailActivity).setScorllAbl()
    }
}
