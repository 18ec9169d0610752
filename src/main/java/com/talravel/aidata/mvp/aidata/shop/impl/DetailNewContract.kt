/*
 * Declares the contract for a paged list of new shop items, together with a separate summary-info
 * request. Both requests take string-to-any parameter maps.
 */
package com.talravel.aidata.mvp.aidata.shop.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.goods.model.NewInfoBean
import com.talravel.aidata.mvp.aidata.shop.model.DetailNewBean

import java.util.ArrayList
import java.util.HashMap

interface DetailNewContract {

    interface View: BaseContract.BaseView {

        fun onGetGoodsDataSuccess(pageNo: Int?, result: ArrayList<DetailNewBean>?)

        fun onGetGoodsDataError(pageNo: Int?, errorDesc: String? = null)
        /**
         * The info result arrives through its own callback, apart from the paged list callbacks,
         * and it may be null.
         */
        fun onGetGoodsInfoSuccess(result: NewInfoBean?)
    }

    interface Presenter<T>: BaseContract.BasePresenter<T> {

        fun getGoodsData(buildParams: HashMap<String, Any>)
        fun getShopDetailNewInfo(buildParams: HashMap<String, Any>)
    }
}
