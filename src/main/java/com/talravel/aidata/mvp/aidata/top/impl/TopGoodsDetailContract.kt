/*
 * Pairs a goods detail view with a presenter that loads paged goods and takes a rank type through
 * `changeRank`. The view gets each page with its number and must handle a null list.
 */
package com.talravel.aidata.mvp.aidata.top.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.top.model.TopGoodsModel

import java.util.ArrayList

interface TopGoodsDetailContract {
    interface View : BaseContract.BaseView {
        fun onGoodsDataSuc(pageNo: Int, list: ArrayList<TopGoodsModel>?)
        fun getGoodsDateTitle(): String
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun changeRank(type: String)
        fun getGoodsData(isShowLoading: Boolean? = false)
    }
}
