/*
 * Shop search contract: the presenter searches shops by page and rank, loads recommended groups
 * and activates a shop, and the view has a success and an error callback for results.
 */
package com.talravel.aidata.mvp.aidata.search.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.common.frame.model.TeamGroupBean
import com.talravel.aidata.mvp.aidata.findshop.model.FindShopModel

interface SearchShopContract {

    interface View : BaseContract.BaseView{
        fun onSearchSuccess(result: MutableList<FindShopModel>?)
        fun onSearchError(errorDesc: String? = null)
        /**
         * Carries the shopId the groups belong to, so the view can match them to that shop.
         */
        fun onGetShopGroupSuc(shopId: String, list: ArrayList<TeamGroupBean>?)
        fun onActivateShopSuccess()
        fun onActivateShopError(errorDesc: String? = null)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T>{
        fun getRecommendGroup(shopId: String)
        fun setActivate(shopId: String)
        fun doSearch(searchStr: String, pageNo: Int, rankStatus: String)
    }

}
