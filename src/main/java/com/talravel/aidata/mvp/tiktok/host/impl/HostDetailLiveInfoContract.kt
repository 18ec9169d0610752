package com.talravel.aidata.mvp.tiktok.host.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseLiveBean

interface HostDetailLiveInfoContract {
    interface View: BaseContract.BaseView {
        fun onLiveDataSuc(pageNo: Int, list: ArrayList<TiktokBaseLiveBean>?)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        /**
         * getLiveList takes no date or rank, so both come from these setters.
         */
        fun setDate(startDate: String, endDate: String)
        fun setRankType(rankType: String)
        fun getLiveList(showLoading: Boolean = true)
    }
}
