/*
 * Pairs a shop detail view with a presenter that loads paged shops and takes a rank type through
 * `changeRank`. The view gets each page with its number and must handle a null list.
 */
package com.talravel.aidata.mvp.aidata.top.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.top.model.TopShopModel

import java.util.ArrayList

interface TopShopDetailContract {
    interface View : BaseContract.BaseView {
        fun onShopDataSuc(pageNo: Int, list: ArrayList<TopShopModel>?)
        fun getGoodsDateTitle(): String
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun changeRank(type: String)
        fun getShopData(isShowLoading: Boolean? = false)
    }
}
