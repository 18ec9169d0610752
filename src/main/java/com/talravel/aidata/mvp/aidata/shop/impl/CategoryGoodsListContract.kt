/*
 * Declares the contract for a category goods list. The presenter takes a string-to-string
 * parameter map, and the view gets either the goods list or an optional error description.
 */
package com.talravel.aidata.mvp.aidata.shop.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.shop.model.CategoryGoodsBean

import java.util.HashMap

interface CategoryGoodsListContract {

    interface View: BaseContract.BaseView {

        /**
         * resultList may be null, and isShowLoading is handed back alongside it, so the view does
         * not have to remember it between the request and the reply.
         */
        fun onGetGoodsDataSuccess(isShowLoading: Boolean, resultList: List<CategoryGoodsBean>?)

        fun onGetGoodsDataError(errorDesc: String? = null)
    }

    interface Presenter<T>: BaseContract.BasePresenter<T> {

        fun getGoodsData(params: HashMap<String, String>)
    }
}
