/*
 * Contract for a typed search list plus shop group and activation calls, where lists come back as
 * untyped items paired with a type string.
 */
package com.talravel.aidata.mvp.aidata.search.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.common.frame.model.TeamGroupBean

interface TotalSearchMainBodySubContract {

    interface View : BaseContract.BaseView {
        fun onGetSearchListSuc(type: String, list: ArrayList<Any>?)
        /**
         * Group results carry the shopId they belong to.
         */
        fun onGetShopGroupSuc(shopId: String, list: ArrayList<TeamGroupBean>?)
        fun onActivateShopSuccess()
        fun onActivateShopError(errorDesc: String? = null)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getRecommendGroup(shopId: String)
        fun setActivate(shopId: String)
        fun doSearch(keyWords: String, type: String)
    }
}
