/*
 * Contract for the TikTok goods detail tab. getGoodsLiveData takes no arguments, and setItemId is
 * the only way this contract passes an item id in. The View has four success callbacks, for
 * yesterday's data, month data, the live feeds trend and a paged sale trend wrapped in
 * BasePageResponse. It has no error callbacks.
 */
package com.talravel.aidata.mvp.aidata.goods.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsLiveDetailBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsSaleTrendBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokLiveFeedsTrendBean

interface GoodsDetailTiktokMainContract{

    interface View: BaseContract.BaseView{
        fun onGetYesterdayDataSuccess(result: TiktokGoodsLiveDetailBean)
        fun onGetMonthDataSuccess(result: TiktokGoodsLiveDetailBean)
        fun onGetLiveFeedsTrendSuccess(result: TiktokLiveFeedsTrendBean)
        fun onGetGoodsSaleTrend(result: BasePageResponse<TiktokGoodsSaleTrendBean>)
    }

    interface Presenter<V>: BaseContract.BasePresenter<V> {
        fun getGoodsLiveData()
        fun setItemId(itemId:String)
    }
}
