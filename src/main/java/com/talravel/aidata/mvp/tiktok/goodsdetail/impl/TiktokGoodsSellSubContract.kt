/*
 * Declares a sell data list query by type and rank status, with the date range and item id set
 * separately.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.impl

import com.talravel.aidata.common.frame.base.BaseContract

interface TiktokGoodsSellSubContract {
    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun setDateRange(startDate: String, endDate: String)
        fun setItemId(id: String)
        fun getDataList(type: Int, rankStatus: String)
    }
    interface View:BaseContract.BaseView{
        /**
         * The list is typed Any, so its element types are not fixed here.
         */
        fun onGetDataListSuc(result: ArrayList<Any>?)
    }

}
