/*
 * Fetches the video trend list for one goods item over a named date range and passes it to the
 * view. Each successful list is cached by its range label, so a repeat call is answered from
 * mTrendDataMap without a request. The item id sent is whatever setItemId set last, starting
 * empty.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.tiktok.goodsdetail.impl.TiktokGoodsDetailVideoAnalysisContract
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.Trend
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsLiveTrendDataBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class TiktokGoodsDetailVideoAnalysisPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
    RxPresenter<TiktokGoodsDetailVideoAnalysisContract.View>(),
    TiktokGoodsDetailVideoAnalysisContract.Presenter<TiktokGoodsDetailVideoAnalysisContract.View> {

    private var mItemId = ""
    /**
     * Keyed by the dateType label alone. Failed or list-less answers are not stored, so the next
     * call for that label asks again.
     */
    var mTrendDataMap = hashMapOf<String, List<Trend>>()
    override fun setItemId(itemId: String) {
        mItemId = itemId
    }

    /**
     * dataType and isGetAll play no part in the request or the cache key; they are only handed
     * back to the view with the result.
     */
    override fun getGoodsVideoTrend(dateType: String, dataType: String, isGetAll: Boolean?) {

        if (mTrendDataMap.containsKey(dateType)) {

            mView?.onGetGoodsVideoTrend(mTrendDataMap[dateType], dataType, isGetAll)
            return
        }

        var beginDate = DateUtils.getYesterdayDate()
        val endDate = DateUtils.getYesterdayDate()

        // Each known label moves only the begin date. For example, "近30天" sends
        // DateUtils.getDate(-30) up to yesterday's date, and any other label sends yesterday as
        // both dates.
        when (dateType) {
            "近7天" -> {
                beginDate = DateUtils.getDate(-7)
            }
            "近30天" -> {
                beginDate = DateUtils.getDate(-30)
            }
            "近90天" -> {
                beginDate = DateUtils.getDate(-90)
            }

        }

        addSubscribe(mRetrofit.getTiktokGoodsVideoTrendData(beginDate, endDate, mItemId)
            .compose(rxSchedulerHelper())
            .subscribeWith(object :
                BaseSubscriber<BaseResponse<TiktokGoodsLiveTrendDataBean>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<TiktokGoodsLiveTrendDataBean>) {
                    val result = mData.result
                    if (mData.success == true) {
                        result?.trendList?.let {
                            mTrendDataMap[dateType] = it
                            mView?.onGetGoodsVideoTrend(mTrendDataMap[dateType], dataType, isGetAll)
                            // Returns from onSuccess, so the null callback below runs only when
                            // success is not true or trendList is null. An empty list is still
                            // cached and delivered.
                            return
                        }
                    }
                    mView?.onGetGoodsVideoTrend(null, dataType, isGetAll)
                }
            }))


    }


}
