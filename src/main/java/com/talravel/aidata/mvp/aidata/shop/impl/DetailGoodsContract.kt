/*
 * Declares the contract for paged detail goods. The presenter takes a string-to-any parameter map,
 * and the view receives a mutable list of HomeMainGoodsBean or an error.
 */
package com.talravel.aidata.mvp.aidata.shop.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean

import java.util.HashMap

interface DetailGoodsContract {

    interface View: BaseContract.BaseView {

        /**
         * Both callbacks carry a nullable pageNo, so the view can tell which page a result or an
         * error belongs to.
         */
        fun onGetGoodsDataSuccess(pageNo: Int?, result: MutableList<HomeMainGoodsBean>?)

        fun onGetGoodsDataError(pageNo: Int?, errorDesc: String? = null)
    }

    interface Presenter<T>: BaseContract.BasePresenter<T> {

        fun getGoodsData(buildParams: HashMap<String, Any>)
    }
}
