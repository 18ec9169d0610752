/*
 * Declares the view/presenter pair for a shop overview screen. The presenter loads summary figures
 * for a date description, loads sales and interaction trends, and changes the trend date range.
 * The view receives the overview list and the trend results, plus price and category strings that
 * may be null.
 */
package com.talravel.aidata.mvp.zxh.shop.imp

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.tiktok.host.view.adapter.HostDataInfoBean
import com.talravel.aidata.mvp.zxh.goods.model.ZxhDataTrendDataType
import com.talravel.aidata.mvp.zxh.goods.model.ZxhDataTrendEntity
import com.talravel.aidata.mvp.zxh.goods.presenter.ZxhGoodsDetailOverViewPresenter

interface ZxhShopDetailOverviewContract {

    interface View : BaseContract.BaseView {
        fun onShowOverViewInfo(infos: MutableList<HostDataInfoBean>)
        /**
         * This single trend callback carries a data type and a trend type with the points and a
         * total string, which lets the view tell results apart.
         */
        fun onShowTrendData(trends: MutableList<ZxhDataTrendEntity>, sumValue: String, dataType: ZxhDataTrendDataType, trendType: ZxhGoodsDetailOverViewPresenter.TrendType)

        fun onGetPriceSuc(result: String?)
        fun onGetCategorySuc(result: String?)

    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getOverViewInfo(dateDesc: String)
        fun getSaleTrend(trendType: ZxhGoodsDetailOverViewPresenter.TrendType)
        fun getInteractTrend(trendType: ZxhGoodsDetailOverViewPresenter.TrendType)
        fun changeTrendDate(startDate: String, endDate: String)
    }
}
