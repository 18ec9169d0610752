/*
 * Loads a TikTok goods detail screen's sales and live/feed data for one item and hands each result
 * to the bound view. setItemId stores the item id, and getGoodsLiveData then starts four
 * independent requests that all read that shared id. Each request is registered through
 * addSubscribe and switched by rxSchedulerHelper. A successful response with a result goes to its
 * own view callback, and anything else goes to showError.
 */
package com.talravel.aidata.mvp.aidata.goods.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.goods.impl.GoodsDetailTiktokMainContract
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsLiveDetailBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsSaleTrendBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokLiveFeedsTrendBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

class GoodsDetailTiktokMainPresenter @Inject constructor(
    private val mRetrofit: RetrofitHelper
) : RxPresenter<GoodsDetailTiktokMainContract.View>(),
    GoodsDetailTiktokMainContract.Presenter<GoodsDetailTiktokMainContract.View> {

    /**
     * Starts empty and is read only when each request is built, so setItemId must run before
     * getGoodsLiveData or the requests carry an empty id.
     */
    private var mItemId: String = ""

    override fun setItemId(itemId: String) {
        this.mItemId = itemId
    }

    /**
     * The four requests are started one after another but not chained, so their responses may
     * arrive in any order. Each one reports on its own, which means one load can call showError up
     * to four times.
     */
    override fun getGoodsLiveData() {
        getGoodsLiveAndFeedData()
        getGoodsMonthLiveAndFeedData()
        getGoodsSaleTrend()
        getGoodsLiveFeedTrend()
    }

    private fun getGoodsLiveAndFeedData() {
        // Start and end dates are both yesterday, so this request covers a single day. That is
        // what separates it from the month request below, which calls the same endpoint.
        val yesterdayStr = DateUtils.getYesterdayDate()
        addSubscribe(
            mRetrofit.getGoodsLiveAndFeedData(
                yesterdayStr,
                DateUtils.getYesterdayDate(),
                mItemId,
                "100"
            ).compose(rxSchedulerHelper()).subscribeWith(object :
                BaseSubscriber<BaseResponse<TiktokGoodsLiveDetailBean>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<TiktokGoodsLiveDetailBean>) {
                    val bean = mData.result
                    // Comparing with true treats a null success flag as failure. A successful
                    // response whose result is null is also sent to showError with its errorDesc.
                    if (mData.success == true && bean != null) {
                        mView?.onGetYesterdayDataSuccess(bean)
                    } else {
                        mView?.showError(mData.errorDesc)
                    }
                }
            })
        )
    }

    private fun getGoodsMonthLiveAndFeedData() {
        // Same endpoint and arguments as the yesterday request, except the window runs from
        // getLastMonthDate to yesterday. Its result goes to onGetMonthDataSuccess instead.
        val lastMonth = DateUtils.getLastMonthDate()
        val yesterdayStr = DateUtils.getYesterdayDate()
        addSubscribe(
            mRetrofit.getGoodsLiveAndFeedData(
                lastMonth,
                yesterdayStr,
                mItemId,
                "100"
            ).compose(rxSchedulerHelper()).subscribeWith(object :
                BaseSubscriber<BaseResponse<TiktokGoodsLiveDetailBean>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<TiktokGoodsLiveDetailBean>) {
                    val bean = mData.result
                    if (mData.success == true && bean != null) {
                        mView?.onGetMonthDataSuccess(bean)
                    } else {
                        mView?.showError(mData.errorDesc)
                    }
                }
            })
        )
    }

    private fun getGoodsSaleTrend() {
        // The window start comes from getDate(-30) rather than getLastMonthDate. This endpoint
        // also takes the item id first, before the two dates.
        val lastMonth = DateUtils.getDate(-30)
        val yesterdayStr = DateUtils.getYesterdayDate()
        addSubscribe(
            mRetrofit.getTiktokGoodsSaleTrend(mItemId, lastMonth, yesterdayStr)
                .compose(rxSchedulerHelper()).subscribeWith(object :
                    BaseSubscriber<BaseResponse<BasePageResponse<TiktokGoodsSaleTrendBean>>>(
                        mView,
                        true
                    ) {
                    // The result is a paged wrapper, and the whole page object is passed to the
                    // view unchanged.
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<TiktokGoodsSaleTrendBean>>) {
                        val bean = mData.result
                        if (mData.success == true && bean != null) {
                            mView?.onGetGoodsSaleTrend(bean)
                        } else {
                            mView?.showError(mData.errorDesc)
                        }
                    }
                })
        )
    }

    private fun getGoodsLiveFeedTrend() {
        // Uses the same getLastMonthDate-to-yesterday window as the month request, with the item
        // id passed last.
        val lastMonth = DateUtils.getLastMonthDate()
        val yesterdayStr = DateUtils.getYesterdayDate()
        addSubscribe(
            mRetrofit.getTiktokGoodsLiveFeedTrend(lastMonth, yesterdayStr, mItemId)
                .compose(rxSchedulerHelper()).subscribeWith(object :
                    BaseSubscriber<BaseResponse<TiktokLiveFeedsTrendBean>>(
                        mView,
                        true
                    ) {
                    override fun onSuccess(mData: BaseResponse<TiktokLiveFeedsTrendBean>) {
                        val bean = mData.result
                        // Uses the same success rule as the other three requests: a true flag and
                        // a non-null result, otherwise showError.
                        if (mData.success == true && bean != null) {
                            mView?.onGetLiveFeedsTrendSuccess(bean)
                        } else {
                            mView?.showError(mData.errorDesc)
                        }
                    }

                })
        )
    }
}
