/*
 * Sets up the real-time variant of the shop-detail live filter page. It hosts a
 * ZxhRealTimeLiveListFragment driven by a ZxhShopDetailLiveListPresenter, and it adds a real-time
 * flag and a start-time window to the default filter result. It also gives a fixed rank source key
 * and default sort label.
 */
package com.talravel.aidata.mvp.zxh.shop.view.fragment.detail

import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.mvp.zxh.home.impl.OnZxhFilterChangeListener
import com.talravel.aidata.mvp.zxh.live.view.base.ZxhRealTimeLiveListFragment
import com.talravel.aidata.mvp.zxh.shop.presenter.ZxhShopDetailLiveListPresenter
import com.talravel.aidata.utils.DateUtils

/**
 * 描述:实时
 */
class ZxhShopDetailRealTimeLiveFilterFragment : ZxhShopDetailLiveFilterFragment(){

    override fun createSubFragment(): BaseFragment {
        return ZxhRealTimeLiveListFragment().apply {
            setChildPresenter(ZxhShopDetailLiveListPresenter())
        }
    }

    override fun getDefaultBundle(fragment: OnZxhFilterChangeListener?) {
        // The base defaults are applied first, and the otherParams entry is added after them.
        super.getDefaultBundle(fragment)
        fragment?.setFilterResult("otherParams", HashMap<String, Any>().apply {
            // The min and max start time both come from the same DateUtils.getDate(0) call, so the
            // window is bounded on both sides by one value.
            put("minStartTime", DateUtils.getDate(0))
            put("maxStartTime", DateUtils.getDate(0))
            put("realtimeFlag", true)
        })
    }

    /**
     * This is left empty, so the page skips the base class's initial-choice setup.
     */
    override fun inflateChooseInitParams() {}

    override fun getFilterName(): String {
        return ""
    }


    override fun getRankDataSourceType(): String {
        return "realTimeLiveList"
    }

    override fun getDefaultSortName(): String = "直播销量降序"
}
