/*
 * Declares the sales detail sub-screen, with the item id given through setItemId. The presenter
 * has separate queries for date data, sale trend, sale type distribution, SKU distribution, SKU
 * trend and on-sale SKU trend, plus a SKU existence check, and each query has its own view
 * callback.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.goods.model.GoodsSkuTrendBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.GoodsOnSaleSkuBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsDetailSaleTrendBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsLiveDetailBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsSaleTypeOverviewBean

interface TiktokGoodsDetailSubContract {
    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun setItemId(itemId: String)
        fun getGoodsDetailDateData(dateType: String)
        /**
         * queryType comes back in onGetSaleTrendDataSuccess together with the list.
         */
        fun getTiktokGoodsDetailSaleTrendData(queryType: String, dateType: String)
        fun getTiktokGoodsDetailSaleTypeDistribution(dateType: String)
        fun getTiktokGoodsDetailSkuDistribution(dateType: String)
        fun getTiktokGoodsDetailSkuTrend(dateType: String)
        fun checkDyGoodsSkuInfoIsExist()
        fun getTiktokGoodsDetailOnSaleSkuTrend()
    }

    interface View : BaseContract.BaseView {
        fun onGetDateDataSuccess(result: TiktokGoodsLiveDetailBean?)
        fun onGetSaleTrendDataSuccess(queryType: String, result: ArrayList<TiktokGoodsDetailSaleTrendBean>?)
        fun onGetSaleSkuDataSuccess(result: ArrayList<GoodsSkuTrendBean>?)
        fun onGetSaleTypeDataSuccess(result: TiktokGoodsSaleTypeOverviewBean?)
        /**
         * Takes a non-null Boolean, unlike the other callbacks here, which all take nullable
         * results.
         */
        fun onCheckDyGoodsSkuInfoIsExist(result: Boolean)
        fun onGetOnSaleSkuTrendSuccess(result: ArrayList<GoodsOnSaleSkuBean>?)
        /**
         * Receives the nested SkuTrend entries of GoodsSkuTrendBean rather than whole beans.
         */
        fun onGetSaleSkuTrendDataSuccess(result: ArrayList<GoodsSkuTrendBean.SkuTrend>?)
    }
}
