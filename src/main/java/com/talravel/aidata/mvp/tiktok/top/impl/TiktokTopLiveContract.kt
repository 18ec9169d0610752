/*
 * Contract for the live leaderboard. The presenter fetches live data, changes the date range and
 * loads style options, and the view receives paged results and style strings.
 */
package com.talravel.aidata.mvp.tiktok.top.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.tiktok.top.model.TiktokTopLiveBean

import java.util.ArrayList

interface TiktokTopLiveContract {
    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getLiveData(isShowLoading: Boolean? = false)
        fun changeDate(startDate: String, endDate: String)
        /**
         * The style strings come back through onStyleDataSuc, and that list may be null.
         */
        fun getStyleData()
    }

    interface View : BaseContract.BaseView {
        fun onLiveDataSuc(pageNo: Int, list: ArrayList<TiktokTopLiveBean>?)
        fun onStyleDataSuc(list: ArrayList<String>?)
    }
}
