/*
 * Declares the host-detail page contract, in which each presenter request has its own view
 * callback. Host info arrives either through onHostInfoSuc or, for the same HostInfoBean type,
 * through onShowUnActivatedState or onShowHostCommonInfo. Only getHostInfo and getSimilarHostList
 * take an id; the overview, trend and sales-profile requests take just a date range, so the host
 * they refer to must already be known to the presenter.
 */
package com.talravel.aidata.mvp.tiktok.host.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.tiktok.brand.model.TikTokBrandSaleTrend
import com.talravel.aidata.mvp.tiktok.host.model.HostInfoBean
import com.talravel.aidata.mvp.tiktok.host.model.TikTokHostOverviewBean
import com.talravel.aidata.mvp.tiktok.host.model.TikTokHostSimilarBean
import com.talravel.aidata.mvp.tiktok.host.view.adapter.HostDataInfoBean

interface HostDetailContractV2 {
    interface View : BaseContract.BaseView {


        fun onHostInfoSuc(bean: HostInfoBean)
        fun onShowUnActivatedState(bean: HostInfoBean)
        fun onShowDataProfile(bean: TikTokHostOverviewBean, list: List<HostDataInfoBean>)
        /**
         * type is the same Int passed to getTiktokHostTrend, which lets the view match the result
         * to its chart.
         */
        fun onShowTrendData(type: Int, list: List<TikTokBrandSaleTrend>)
        fun onShowSaleProfileData(list: List<HostDataInfoBean>)
        fun onShowSubscribeSettingView()
        fun onShowHostCommonInfo(bean: HostInfoBean)
        fun onShowSimilarHostList(list: List<TikTokHostSimilarBean>)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getHostInfo(id: String)
        fun getTikTokHostOverViewInfo(startDate: String, endDate: String)
        fun getTiktokHostTrend(type: Int, startDate: String, endDate: String)
        fun getSellGoodsProfile(startDate: String, endDate: String)
        /**
         * dateBean may be null; the tapped HostDataInfoBean is passed together with the current
         * date range.
         */
        fun requestNavigatePage(dateBean: DateBean?, item: HostDataInfoBean)
        fun getSimilarHostList(id: String)
    }
}
