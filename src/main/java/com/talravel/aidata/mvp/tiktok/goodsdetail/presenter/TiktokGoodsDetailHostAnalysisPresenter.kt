/*
 * Fetches the live-feed trend of one goods item for a chosen date range and caches each result
 * under its range label. setItemId should be called first, because the request uses the item id
 * held in the presenter. getGoodsHostTrend serves a cached label straight from the map with no
 * network call. Otherwise it turns the label into start and end dates and requests the trend. It
 * stores a usable answer and hands that answer, or null, to the view together with the unchanged
 * dataType and isGetAll.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.tiktok.goodsdetail.impl.TiktokGoodsDetailHostAnalysisContract
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokLiveFeedsTrendBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

class TiktokGoodsDetailHostAnalysisPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
    RxPresenter<TiktokGoodsDetailHostAnalysisContract.View>(),
    TiktokGoodsDetailHostAnalysisContract.Presenter<TiktokGoodsDetailHostAnalysisContract.View> {
    // Cached trend results keyed by date range label
    internal var mTrendDataMap = HashMap<String, TiktokLiveFeedsTrendBean?>()
    private var mItemId = ""

    override fun setItemId(itemId: String) {
        mItemId = itemId
    }

    /**
     * dataType and isGetAll affect neither the request nor the cache key; they are only passed
     * back to the view so it knows what the answer belongs to.
     */
    override fun getGoodsHostTrend(
        dateType: String,
        dataType: String,
        isGetAll: Boolean?
    ) {
        // The map allows null values, so any key that is present counts as cached, even one mapped
        // to null; this class itself only stores results that passed the success check.
        if (mTrendDataMap.containsKey(dateType)) {
            mView?.onGetGoodsHostTrend(
                mTrendDataMap[dateType],
                dataType,
                isGetAll
            )
            return
        }
        // Both ends start at yesterday, so a label that matches none of the three branches keeps a
        // one-day range from yesterday to yesterday. A matching label moves only the start; for
        // example, the 30-day label gives DateUtils.getDate(-30) through yesterday.
        var mStartData = DateUtils.getYesterdayDate()
        val mEndData = DateUtils.getYesterdayDate()
        when (dateType) {
            "近7天" -> {
                mStartData = DateUtils.getDate(-7)
            }
            "近30天" -> {
                mStartData = DateUtils.getDate(-30)
            }
            "近90天" -> {
                mStartData = DateUtils.getDate(-90)
            }
        }

        // Loading is always shown here, since this request is made only when the label is not yet
        // cached.
        mRetrofit.getTiktokGoodsLiveFeedTrend(mStartData, mEndData, mItemId)
            .compose(rxSchedulerHelper())
            .subscribeWith(
                object :
                    BaseSubscriber<BaseResponse<TiktokLiveFeedsTrendBean>>(mView, isShowLoading = true) {
                    override fun onSuccess(mData: BaseResponse<TiktokLiveFeedsTrendBean>) {
                        val mResult = mData.result
                        // Only a successful result with a trend list is cached. A failed or empty
                        // response is not, so the next call for this label asks again.
                        if (mData.success == true && mResult?.trendList != null) {
                            mTrendDataMap[dateType] = mResult
                            mView?.onGetGoodsHostTrend(
                                mTrendDataMap[dateType],
                                dataType,
                                isGetAll
                            )
                        } else {
                            mView?.onGetGoodsHostTrend(
                                null,
                                dataType,
                                isGetAll
                            )
                        }

                    }
                }
            )
            .also { addSubscribe(it) }
    }
}
