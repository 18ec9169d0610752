/*
 * Contract for the shop leaderboard. The presenter fetches shop data and changes the date range,
 * and the view receives each result with its page number.
 */
package com.talravel.aidata.mvp.tiktok.top.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.tiktok.top.model.TiktokTopShopBean

import java.util.ArrayList

interface TiktokTopShopContract {
    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getShopData(isShowLoading: Boolean? = false)
        fun changeDate(startDate: String, endDate: String)
    }

    interface View : BaseContract.BaseView {
        /**
         * list is nullable, so the view must handle a page that arrives without shops.
         */
        fun onShopDataSuc(pageNo: Int, list: ArrayList<TiktokTopShopBean>?)
    }
}
