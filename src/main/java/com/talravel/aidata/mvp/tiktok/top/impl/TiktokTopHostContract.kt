/*
 * Contract for the host leaderboard. The presenter fetches host data, changes the date range and
 * loads style options, and the view receives paged hosts and style strings.
 */
package com.talravel.aidata.mvp.tiktok.top.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.tiktok.top.model.TiktokTopHostBean

import java.util.ArrayList

interface TiktokTopHostContract {
    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getHostData(isShowLoading: Boolean? = false)
        fun changeDate(startDate: String, endDate: String)
        /**
         * The style strings come back through onStyleDataSuc, and that list may be null.
         */
        fun getStyleData()
    }

    interface View : BaseContract.BaseView {
        fun onHostDataSuc(pageNo: Int, list: ArrayList<TiktokTopHostBean>?)
        fun onStyleDataSuc(list: ArrayList<String>?)
    }
}
