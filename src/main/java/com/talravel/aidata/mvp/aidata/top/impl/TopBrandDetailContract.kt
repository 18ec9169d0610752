/*
 * Defines the view/presenter contract for a brand detail screen. The presenter loads brand filter
 * options, paged goods and paged brands, and each result comes back through the matching View
 * callback. Paged callbacks carry the page number, and every list may be null.
 */
package com.talravel.aidata.mvp.aidata.top.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.top.model.TopBrandModel
import com.talravel.aidata.mvp.aidata.top.model.TopFilterModel
import com.talravel.aidata.mvp.aidata.top.model.TopGoodsModel

import java.util.ArrayList

interface TopBrandDetailContract {
    interface View : BaseContract.BaseView {
        fun onGetTopBrandData(list: ArrayList<TopFilterModel>?)
        fun onGoodsDataSuc(pageNo: Int, list: ArrayList<TopGoodsModel>?)
        fun onBrandDataSuc(pageNo: Int, list: ArrayList<TopBrandModel>?)
        /**
         * The presenter can read the view's current date title through this method.
         */
        fun getGoodsDateTitle(): String
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getFilterBrandData()
        /**
         * `isShowLoading` defaults to false, so callers may omit it.
         */
        fun getGoodsData(isShowLoading: Boolean? = false)
        fun getBrandData(isShowLoading: Boolean? = false)
    }
}
