/*
 * Fetches live-stream trend data for one item over a chosen date window and caches each window's
 * list, so asking again for the same window skips the network. setItemId should come first,
 * because the id is only read when a request is built. Cached and fresh results both reach the
 * view through onGetGoodsLiveTrend, with dataType and isGetAll passed through unchanged. The cache
 * is keyed by dateType alone.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.tiktok.goodsdetail.impl.TiktokGoodsLiveAnalysisContract
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.Trend
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsLiveTrendDataBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

class TiktokGoodsLiveAnalysisPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) : RxPresenter<TiktokGoodsLiveAnalysisContract.View>(), TiktokGoodsLiveAnalysisContract.Presenter<TiktokGoodsLiveAnalysisContract.View> {
    private var mItemId: String = ""
    private var mTrendDataMap: HashMap<String, List<Trend>> = hashMapOf()

    override fun setItemId(itemId: String) {
        mItemId = itemId
    }

    override fun getGoodsLiveTrend(dateType: String, dataType: String, isGetAll: Boolean?) {
        // A cache hit answers at once. Failed responses are never stored, so a later call for that
        // window retries the request.
        if (mTrendDataMap.containsKey(dateType)) {
            mView?.onGetGoodsLiveTrend(mTrendDataMap[dateType], dataType, isGetAll)
            return
        }
        // Start and end both default to yesterday. Only the three labels below move the start
        // back, so "近30天" spans from DateUtils.getDate(-30) through yesterday.
        var startDate: String = DateUtils.getYesterdayDate()
        val endDate: String = DateUtils.getYesterdayDate()
        when (dateType) {
            "近7天" -> startDate = DateUtils.getDate(-7)
            "近30天" -> startDate = DateUtils.getDate(-30)
            "近90天" -> startDate = DateUtils.getDate(-90)
        }
        addSubscribe(mRetrofit.getTiktokGoodsLiveTrendData(startDate, endDate, mItemId).compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<TiktokGoodsLiveTrendDataBean>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<TiktokGoodsLiveTrendDataBean>) {
                        val result: TiktokGoodsLiveTrendDataBean? = mData.result
                        // The list is cached only when the call succeeded and trendList is
                        // non-null.
                        if (mData.success == true && result?.trendList != null) {
                            mTrendDataMap[dateType] = result.trendList
                            mView?.onGetGoodsLiveTrend(mTrendDataMap[dateType], dataType, isGetAll)
                        } else {
                            // The view gets null for both a failed call and a missing list, and
                            // nothing is cached.
                            mView?.onGetGoodsLiveTrend(null, dataType, isGetAll)
                        }
                    }
                }))
    }
}
