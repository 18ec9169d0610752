/*
 * Defines the goods detail contract. The presenter is given a type and a shop id and then loads
 * goods. The view gets either a list or an error, each tagged with the request's start value.
 */
package com.talravel.aidata.mvp.aidata.home.impl

import com.talravel.aidata.base.BaseContract
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean


interface HomeGoodsLibraryDetailContract {
    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun initType(type: String)
        fun initShopId(id: String)
        fun getGoodsData(isShowLoading: Boolean,isSwaping:Boolean?=false)
    }

    interface View : BaseContract.BaseView {
        fun onGetGoodsListSuccess(start: Int, resultList: List<HomeMainGoodsBean>?)
        fun onGetGoodsListError(start: Int, errorDesc: String? = null)
    }
}
