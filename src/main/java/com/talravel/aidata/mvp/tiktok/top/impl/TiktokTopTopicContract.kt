/*
 * Contract for the topic leaderboard. The presenter fetches topic data and changes the date range,
 * and the view receives each result with its page number.
 */
package com.talravel.aidata.mvp.tiktok.top.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.tiktok.top.model.TiktokTopTopicBean

import java.util.ArrayList

interface TiktokTopTopicContract {
    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getTopicData(isShowLoading: Boolean? = false)
        fun changeDate(startDate: String, endDate: String)
    }

    interface View : BaseContract.BaseView {
        /**
         * list is nullable, so the view must handle a page that arrives without topics.
         */
        fun onTopicDataSuc(pageNo: Int, list: ArrayList<TiktokTopTopicBean>?)
    }
}
