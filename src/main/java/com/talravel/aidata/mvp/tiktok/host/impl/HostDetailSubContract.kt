/*
 * Declares the host-detail sub-page contract, in which every view callback accepts a nullable
 * result. Summary info has separate requests and callbacks for the current range and for
 * yesterday. Live, video and brand trends are each requested by a distribution string, and only
 * the brand-trend callback receives that string back.
 */
package com.talravel.aidata.mvp.tiktok.host.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.goods.model.GoodsSkuItemBean
import com.talravel.aidata.mvp.tiktok.host.model.BrandWindowSaleBean
import com.talravel.aidata.mvp.tiktok.host.model.HostInfoBean
import com.talravel.aidata.mvp.tiktok.host.model.HostLiveTrendBean
import com.talravel.aidata.mvp.tiktok.host.model.HostSummaryBean
import com.talravel.aidata.mvp.tiktok.host.model.HostVideoTrendBean

interface HostDetailSubContract {
    interface View : BaseContract.BaseView {
        fun onBrandDataSuc(bean: BrandWindowSaleBean?)
        /**
         * distribution echoes the value given to getBrandTrendData.
         */
        fun onBrandTrendData(distribution: String, list: ArrayList<BrandWindowSaleBean.Trend>?)
        fun onHostInfoSuc(bean: HostInfoBean?)
        fun onHostVideoTrendData(list: ArrayList<HostVideoTrendBean>?)
        fun onHostSkuSuc(list: ArrayList<GoodsSkuItemBean>?)
        fun onHostSummaryInfoSuc(bean: HostSummaryBean?)
        /**
         * Separate from onHostSummaryInfoSuc, so the two summaries can be shown side by side.
         */
        fun onHostSummaryInfoYesterDaySuc(bean: HostSummaryBean?)
        fun onHostLiveTrendData(list: ArrayList<HostLiveTrendBean>?)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getHostSummaryInfo(id: String)
        fun getHostSummaryInfoYesterDay(id: String)
        fun getLiveTrendData(distribution: String)
        fun getHostInfo(id: String)
        fun getHostCategoryTrendData()
        fun getVideoTrendData(distribution: String)
        fun getBrandTrendData(distribution: String)
    }
}
