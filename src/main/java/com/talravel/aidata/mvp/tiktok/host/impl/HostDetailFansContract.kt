/*
 * Declares the host-fans contract, where the presenter keeps a date range set through setDate.
 * getHostFansData and getTiktokHostTrend take no start or end date, so setDate must be called
 * before them for the chosen range to apply. Trend results return with the requested DataType.
 */
package com.talravel.aidata.mvp.tiktok.host.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.tiktok.brand.model.TikTokBrandSaleTrend
import com.talravel.aidata.mvp.tiktok.host.model.HostFansPortraitBean
import com.talravel.aidata.mvp.tiktok.host.model.PieChartModel
import com.talravel.aidata.mvp.tiktok.host.view.adapter.TikTokHostTrendChartBean

interface HostDetailFansContract {
    interface View : BaseContract.BaseView {
        /**
         * bean defaults to null, so the callback can be invoked with no argument.
         */
        fun getHostFansDataSuc(bean: HostFansPortraitBean? = null)

        fun onShowFansDataAnalyze(list: List<PieChartModel>)

        fun onShowTrendData(dataType: TikTokHostTrendChartBean.DataType, list: List<TikTokBrandSaleTrend>)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun setDate(startDate: String, endDate: String)
        fun getHostFansData()
        fun getTiktokHostTrend(dataType: TikTokHostTrendChartBean.DataType, dateDesc: String)
    }
}
