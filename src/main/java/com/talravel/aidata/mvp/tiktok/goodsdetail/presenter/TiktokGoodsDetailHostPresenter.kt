/*
 * Fetches an item's live-feed trend for a named date range and passes it to the view, caching each
 * successful result by range. Call setItemId before getGoodsHostInfo, because the request sends
 * mItemId, which starts empty. A call is answered from the cache or by one network request, and
 * the reply always carries the range it was asked for.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.tiktok.goodsdetail.impl.TiktokGoodsDetailHostContract
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokLiveFeedsTrendBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

class TiktokGoodsDetailHostPresenter @Inject
constructor(private val mRetrofit: RetrofitHelper) : RxPresenter<TiktokGoodsDetailHostContract.View>(),TiktokGoodsDetailHostContract.Presenter<TiktokGoodsDetailHostContract.View> {
    var mItemId  = ""

    // Cache keyed only by the range label, so entries stored before a later setItemId call are
    // still returned.
    internal var mTrendDataMap = HashMap<String, TiktokLiveFeedsTrendBean?>()

    override fun setItemId(itemId: String) {
        mItemId = itemId
    }

    override fun getGoodsHostInfo(range: String, isNeedReturnTrend: Boolean?) {

        // A cached range is answered at once with no request.
        if (mTrendDataMap.containsKey(range)) {
            mView?.onGetHostInfoSuccess(mTrendDataMap[range], range)
            return
        }

        // 默认为昨日
        var startDate = DateUtils.getYesterdayDate()
        var endDate = DateUtils.getYesterdayDate()
        // Only the end date of "今日" moves off getYesterdayDate(). For example, "近7天" asks from
        // getDate(-7) to getYesterdayDate(). Any other label keeps both dates at
        // getYesterdayDate().
        when (range) {
            "今日" -> {//今日
                startDate = DateUtils.getDate(0)
                endDate = DateUtils.getDate(0)
            }
            "近7天" -> {//七日
                startDate = DateUtils.getDate(-7)
            }
            "近30天" -> {//30天
                startDate = DateUtils.getDate(-30)
            }
            "近90天" -> {//90天
                startDate = DateUtils.getDate(-90)
            }
        }

        //获取货品直播信息
        val subscribe = mRetrofit.getTiktokGoodsLiveFeedTrend(startDate, endDate, mItemId)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<TiktokLiveFeedsTrendBean>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<TiktokLiveFeedsTrendBean>) {
                        val mLiveFeedsTrendBean = mData.result
                        // Only a successful result is cached. A failed or empty response is not,
                        // so the next call for this range asks again.
                        if (mData.success == true && mLiveFeedsTrendBean != null) {
                            mTrendDataMap[range] = mLiveFeedsTrendBean
                            mView?.onGetHostInfoSuccess(mLiveFeedsTrendBean, range)

                        } else {
                            mView?.showError(mData.errorDesc)
                            // The view still gets a callback for this range, with null, after the
                            // error is shown.
                            mView?.onGetHostInfoSuccess(null, range)
                        }
                    }
                })
        // Registers the request with the RxPresenter base so it is tracked with the presenter's
        // other subscriptions.
        addSubscribe(subscribe)
    }
}
