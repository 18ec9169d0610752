/*
 * Declares paged host-live loading, in which setDate and setRankType store filters that the
 * argument-less getLiveList relies on, so they are set first. Each page returns with its number
 * and a nullable list. getHostSummaryInfo is the only request that takes an id.
 */
package com.talravel.aidata.mvp.tiktok.host.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseLiveBean
import com.talravel.aidata.mvp.tiktok.host.model.HostSummaryBean

interface HostDetailLiveInfoContract {
    interface View: BaseContract.BaseView {
        /**
         * pageNo is returned with the list; list may be null.
         */
        fun onLiveDataSuc(pageNo: Int, list: ArrayList<TiktokBaseLiveBean>?)
        /**
         * The host summary over the presenter's date range; views that show no summary ignore it.
         */
        fun onHostSummaryInfoSuc(bean: HostSummaryBean?) {}
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun setDate(startDate: String, endDate: String)
        fun setRankType(rankType: String)
        fun getLiveList(showLoading: Boolean = true)
        fun getHostSummaryInfo(id: String)
    }
}
