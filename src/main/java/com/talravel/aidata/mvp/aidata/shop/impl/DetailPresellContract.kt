/*
 * Declares the contract for paged presell goods. Replies carry a mutable list of HomeMainGoodsBean
 * and the requested page number.
 */
package com.talravel.aidata.mvp.aidata.shop.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean

import java.util.HashMap

interface DetailPresellContract {

    interface View: BaseContract.BaseView {

        fun onGetGoodsDataSuccess(pageNo: Int?, result: MutableList<HomeMainGoodsBean>?)

        fun onGetGoodsDataError(pageNo: Int?, errorDesc: String? = null)
    }

    interface Presenter<T>: BaseContract.BasePresenter<T> {

        /**
         * In addition to the parameter map, each request passes a separate type string.
         */
        fun getGoodsData(buildParams: HashMap<String, Any>, type: String)
    }
}
