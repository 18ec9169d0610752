/*
 * Defines the MVP pair for adding a shop item to groups. The presenter fetches suggested groups
 * for a shop and item and adds them to a list of group ids, and the view receives the groups, a
 * failure or a success signal.
 */
package com.talravel.aidata.mvp.aidata.home.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.common.frame.model.TeamGroupBean

interface BaseMonitorShopContract {
    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getRecommendGroup(shopId: String, itemId: String)
        fun addIntoGroup(shopId: String, itemId: String, groupIds: ArrayList<String>)
    }

    interface View : BaseContract.BaseView {
        fun onGetShopGroupFail(errorDesc: String?)
        /**
         * The list may be null.
         */
        fun onGetShopGroupSuc(shopId: String, itemId: String, list: ArrayList<TeamGroupBean>?)
        fun onAddIntoShopSuc()
    }
}
