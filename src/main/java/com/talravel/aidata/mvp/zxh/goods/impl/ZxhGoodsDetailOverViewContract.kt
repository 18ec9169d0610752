/*
 * Defines the MVP contract for the goods detail overview. The presenter loads overview figures for
 * a date description, and sales or interaction trends for a trend type. The view receives these
 * through its two callbacks.
 */
package com.talravel.aidata.mvp.zxh.goods.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.tiktok.host.view.adapter.HostDataInfoBean
import com.talravel.aidata.mvp.zxh.goods.model.ZxhDataTrendDataType
import com.talravel.aidata.mvp.zxh.goods.model.ZxhDataTrendEntity
import com.talravel.aidata.mvp.zxh.goods.presenter.ZxhGoodsDetailOverViewPresenter

interface ZxhGoodsDetailOverViewContract {

    interface View : BaseContract.BaseView {
        fun onShowOverViewInfo(infos: List<HostDataInfoBean>)
        /**
         * Receives the points, the summed value as text, and both types, which together say which
         * chart to fill.
         */
        fun onShowTrendData(
            trends: List<ZxhDataTrendEntity>,
            sumValue: String,
            dataType: ZxhDataTrendDataType,
            trendType: ZxhGoodsDetailOverViewPresenter.TrendType
        )
    }

    interface Presenter<View> : BaseContract.BasePresenter<View> {
        fun getOverViewInfo(dateDesc: String)
        fun getSaleTrend(trendType: ZxhGoodsDetailOverViewPresenter.TrendType)
        fun getInteractTrend(trendType: ZxhGoodsDetailOverViewPresenter.TrendType)
    }
}
