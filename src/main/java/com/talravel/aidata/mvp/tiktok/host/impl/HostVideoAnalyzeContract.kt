/*
 * Declares a host video-trend request that takes a DataType, a date range and dateDesc. The
 * matching callback returns the DataType with the TikTokBrandSaleTrend points, letting the view
 * route each result to its chart.
 */
package com.talravel.aidata.mvp.tiktok.host.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.tiktok.brand.model.TikTokBrandSaleTrend
import com.talravel.aidata.mvp.tiktok.host.view.adapter.TikTokHostTrendChartBean

interface HostVideoAnalyzeContract {
    interface View : BaseContract.BaseView {
        fun onShowTrendData(dataType: TikTokHostTrendChartBean.DataType, list: List<TikTokBrandSaleTrend>)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getTiktokHostTrend(dataType: TikTokHostTrendChartBean.DataType, startDate: String, endDate: String, dateDesc: String)
    }
}
