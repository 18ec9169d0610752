/*
 * Declares paged host-video loading: setDate and setRankType store the filters because
 * getVideoList takes no arguments. Each page returns with its number and a nullable
 * TiktokBaseVideoBean list.
 */
package com.talravel.aidata.mvp.tiktok.host.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseVideoBean

interface HostDetailVideoContract {
    interface View: BaseContract.BaseView {
        fun onVideoDataSuc(pageNo: Int, list: ArrayList<TiktokBaseVideoBean>?)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun setDate(startDate: String, endDate: String)
        fun setRankType(rankType: String)
        fun getVideoList(showLoading: Boolean = true)
    }
}
