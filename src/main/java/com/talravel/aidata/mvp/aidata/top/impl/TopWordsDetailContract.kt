/*
 * Defines the words detail contract. The presenter fetches date lists for a range, sets start and
 * end dates through `changeDate`, and loads words with `getWordsData`. The view receives date
 * lists tagged with their range string, and a nullable list of hot words.
 */
package com.talravel.aidata.mvp.aidata.top.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.top.model.WordsDateModel
import com.talravel.aidata.mvp.aidata.trend.model.HotWordsModel

import java.util.ArrayList

interface TopWordsDetailContract {

    interface View : BaseContract.BaseView {
        fun onWordsDateSuc(dataRange: String, list: ArrayList<WordsDateModel>?)
        fun onHotWordsDateSuc(dataRange: String, list: ArrayList<WordsDateModel>?)
        fun onWordsDataSuc(list: ArrayList<HotWordsModel>?)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        /**
         * `isShowLoading` defaults to false, so callers may omit it.
         */
        fun getWordsData(isShowLoading: Boolean? = false)
        fun getWordsDate(dateRange: String)
        fun changeDate(startDate: String, endDate: String)
    }
}
