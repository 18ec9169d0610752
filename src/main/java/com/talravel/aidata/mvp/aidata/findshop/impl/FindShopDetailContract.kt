/*
 * Pairs a presenter with a view for a shop list screen. The presenter loads shop lists, fetches
 * and joins groups per shop, and hides shops. Each outcome is reported to its own view callback.
 */
package com.talravel.aidata.mvp.aidata.findshop.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.common.frame.model.TeamGroupBean
import com.talravel.aidata.mvp.aidata.findshop.model.FindShopModel

interface FindShopDetailContract {
    interface View: BaseContract.BaseView {
        fun onShopDataSuc(list:ArrayList<FindShopModel>?)
        fun onShopDataMoreSuc(list:ArrayList<FindShopModel>?)
        /**
         * shopId is passed back so the view can match the group list to the shop it asked about.
         */
        fun onGetShopGroupSuc(shopId: String, list: ArrayList<TeamGroupBean>?)
        fun onAddBlackSuc(shopId: String)
    }

    interface Presenter <T> : BaseContract.BasePresenter<T> {
        /**
         * type is required, while both flags are nullable and default to false. Implementations
         * inherit these defaults and cannot restate them.
         */
        fun getData(isShowLoading:Boolean? = false, type:String, isSwaping:Boolean? = false)
        fun getRecommendGroup(shopId:String)
        fun addIntoGroup(shopId: String, groupIds: ArrayList<String>)
        fun addUserHide(shopId: String)
        fun addUserHideTaobaoPotentialShop(shopId: String)
    }
}
