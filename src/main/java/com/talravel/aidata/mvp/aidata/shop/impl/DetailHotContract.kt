/*
 * Declares the contract for paged hot goods on a detail screen, with the same request map and
 * callback shape as the other detail goods contracts.
 */
package com.talravel.aidata.mvp.aidata.shop.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean

import java.util.HashMap

interface DetailHotContract {

    interface View: BaseContract.BaseView {

        /**
         * Here result is a read-only List rather than a MutableList, so implementers cannot change
         * the items through this type.
         */
        fun onGetGoodsDataSuccess(pageNo: Int?, result: List<HomeMainGoodsBean>?)

        fun onGetGoodsDataError(pageNo: Int?, errorDesc: String? = null)
    }

    interface Presenter<T>: BaseContract.BasePresenter<T> {

        fun getGoodsData(buildParams: HashMap<String, Any>)
    }
}
