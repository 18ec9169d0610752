/*
 * Defines the presenter and view pair for the live-detail analysis request. The view receives the
 * pie chart list along with the same type string the presenter was called with.
 */
package com.talravel.aidata.mvp.zxh.live.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.tiktok.host.model.PieChartModel
import okhttp3.RequestBody
import java.util.ArrayList

class ZxhLiveDetailAnalyseContract {
    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getLiveDetailDataAnalyse(requestBody:RequestBody,key: String, type: String)
    }

    interface View : BaseContract.BaseView {
        fun onGetLiveDetailDataAnalyseSuc(list: ArrayList<PieChartModel>?, type: String)
    }
}
