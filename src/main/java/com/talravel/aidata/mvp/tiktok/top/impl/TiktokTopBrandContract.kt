/*
 * Contract for the brand leaderboard. The presenter fetches brand data and changes the date range,
 * and the view receives each result with its page number.
 */
package com.talravel.aidata.mvp.tiktok.top.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.tiktok.top.model.TiktokTopBrandBean

import java.util.ArrayList

interface TiktokTopBrandContract {
    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getBrandData(isShowLoading: Boolean? = false)
        fun changeDate(startDate: String, endDate: String)
    }

    interface View : BaseContract.BaseView {
        /**
         * list is nullable, so the view must handle a page that arrives without data.
         */
        fun onBrandDataSuc(pageNo: Int, list: ArrayList<TiktokTopBrandBean>?)
    }
}
