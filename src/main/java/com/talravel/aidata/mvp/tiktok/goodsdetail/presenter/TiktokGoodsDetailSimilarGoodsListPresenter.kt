/*
 * Loads data for the similar-goods list on the TikTok goods detail screen. Both methods serialize
 * the caller's HashMap with Gson into a JSON request body and send it through RetrofitHelper on
 * the schedulers from rxSchedulerHelper. Each subscription is registered with addSubscribe, and
 * results reach the view through mView. A response whose success flag is not true goes to the same
 * success callback with null, so the view handles failure and missing data in one place.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.presenter

import com.talravel.aidata.App
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.impl.TiktokGoodsDetailSimilarGoodsListContract
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.SimilarGoodsSummaryInfoBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper

class TiktokGoodsDetailSimilarGoodsListPresenter :
    RxPresenter<TiktokGoodsDetailSimilarGoodsListContract.View>(),
    TiktokGoodsDetailSimilarGoodsListContract.Presenter<TiktokGoodsDetailSimilarGoodsListContract.View> {

    /**
     * Taken from the application's API component when the presenter is created rather than
     * injected; it is a var, so it can be replaced afterwards.
     */
    var mRetrofit: RetrofitHelper = App.instance.mApiComponent.getRetrofitHelper()
    //获取相似商品列表
    override fun getSimilarGoodsList(pageNo: Int, hashMap: HashMap<String, Any>) {
        // pageNo is not added to the request here, so any paging fields must already be in
        // hashMap. pageNo is only echoed back, so each reply carries the page it was requested
        // for.
        val json = GsonUtil.mGson.toJson(hashMap)
        val requestBody = NetworkUtils.buildJsonMediaType(json)
        addSubscribe(
            mRetrofit.getTiktokGoodsCommonSearch(requestBody).compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<MonitorTiktokGoodsBean>>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<MonitorTiktokGoodsBean>>) {
                        if (mData.success == true) {
                            mView?.onGetGoodsListSuccess(pageNo,mData.result?.resultList)
                        } else {
                            mView?.onGetGoodsListSuccess(pageNo,null)
                        }
                    }

                })
        )
    }

    //相似商品查询
    override fun getTaobaoGoodsSummaryInfoBean(hashMap: HashMap<String, Any>) {
        val json = GsonUtil.mGson.toJson(hashMap)
        val requestBody = NetworkUtils.buildJsonMediaType(json)
        addSubscribe(
            mRetrofit.getTaobaoGoodsSummaryInfoBean(requestBody).compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<SimilarGoodsSummaryInfoBean>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<SimilarGoodsSummaryInfoBean>) {
                        if (mData.success == true) {
                            mView?.onGetGoodsSummaryInfoSuc(mData.result)
                        } else {
                            mView?.onGetGoodsSummaryInfoSuc(null)
                        }
                    }

                })
        )
    }

}
