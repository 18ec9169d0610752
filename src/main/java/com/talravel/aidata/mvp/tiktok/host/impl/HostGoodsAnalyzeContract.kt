/*
 * Declares a host goods-analysis request that takes a date range, rankType and chart DataType. The
 * view receives pie-chart slices together with that same DataType, so one view can serve several
 * charts.
 */
package com.talravel.aidata.mvp.tiktok.host.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.tiktok.host.model.PieChartModel
import com.talravel.aidata.mvp.tiktok.host.view.adapter.TikTokHostChartBean

interface HostGoodsAnalyzeContract {
    interface View : BaseContract.BaseView {
        fun onShowDataAnalyze(list: List<PieChartModel>, dataType: TikTokHostChartBean.DataType)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getAnalyzeData(startDate: String, endDate: String, rankType: String, dataType: TikTokHostChartBean.DataType)
    }
}
