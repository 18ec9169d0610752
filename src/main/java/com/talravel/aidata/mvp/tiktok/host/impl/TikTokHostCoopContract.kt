/*
 * Extends the base data-analysis contract, so implementations also provide getOverViewInfo and
 * onShowDataProfile. The view adds a pie-chart callback carrying DataType, and the presenter adds
 * a coop-trend request by id, dates, rankType and DataType.
 */
package com.talravel.aidata.mvp.tiktok.host.impl

import com.talravel.aidata.mvp.tiktok.host.model.PieChartModel
import com.talravel.aidata.mvp.tiktok.host.view.adapter.TikTokHostChartBean

interface TikTokHostCoopContract {

    interface View : BaseTikTokHostDataAnalysisSubContract.View {
        fun onShowDataAnalyze(list: List<PieChartModel>, dataType: TikTokHostChartBean.DataType)
    }

    interface Presenter<T> : BaseTikTokHostDataAnalysisSubContract.Presenter<T> {
        fun getTikTokCoopTrend(id: String, startDate: String, endDate: String, rankType: String, dataType: TikTokHostChartBean.DataType)
    }

}
