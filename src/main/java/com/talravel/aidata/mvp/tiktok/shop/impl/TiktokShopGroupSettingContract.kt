/*
 * Declares the view and presenter pair for adding a shop to team groups, starting from a
 * recommended list.
 */
package com.talravel.aidata.mvp.tiktok.shop.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.common.frame.model.TeamGroupBean

import java.util.ArrayList

interface TiktokShopGroupSettingContract{
    interface View: BaseContract.BaseView{
        /**
         * The shop id comes back with the groups, and the list may be null.
         */
        fun onGetShopGroupSuc(shopId: String, list: ArrayList<TeamGroupBean>?)
        /**
         * The error description may be null.
         */
        fun onGetShopGroupFail(errorDesc:String?)

        fun onAddIntoShopSuc()
    }

    interface Presenter<T> : BaseContract.BasePresenter<T>{
        fun getRecommendGroup(shopId: String)

        fun addIntoGroup(shopId: String, groupIds: ArrayList<String>)
    }
}
