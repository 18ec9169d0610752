/*
 * Fetches an item's live information for a named date range and passes it to the view, caching by
 * range. setItemId must be called first, since the request sends mItemId, which starts empty. Each
 * getGoodsLiveInfo call is answered from mDateDataMap or by one request. The request's dates come
 * only from the range label.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.tiktok.goodsdetail.impl.TiktokGoodsDetailLiveContract
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsLiveInfoBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

class TiktokGoodsDetailLivePresenter @Inject
constructor(private val mRetrofit: RetrofitHelper) :
        RxPresenter<TiktokGoodsDetailLiveContract.View>(),
        TiktokGoodsDetailLiveContract.Presenter<TiktokGoodsDetailLiveContract.View> {
    private var mStartData: String = DateUtils.getDate(-30)

    private var mEndData: String = DateUtils.getYesterdayDate()

    var mItemId = ""

    var mParamHashMap = HashMap<String, Any>()

    // Keyed only by the range label. Values may be null, because a successful response with no
    // result is stored as is.
    internal var mDateDataMap = HashMap<String, TiktokGoodsLiveInfoBean?>()

    override fun setRangeData(startData: String, endData: String) {
        this.mStartData = startData
        this.mEndData = endData
    }

    override fun setItemId(itemId: String) {
        mItemId = itemId
    }

    override fun getGoodsLiveInfo(range: String) {

        // containsKey is true even for a stored null, so that null is returned again and no new
        // request is made.
        if (mDateDataMap.containsKey(range)) {
            mView?.onGetLiveInfoSuccess(mDateDataMap[range], range)
            return
        }

        // 默认为昨日
        var startDate = DateUtils.getYesterdayDate()
        var endDate = DateUtils.getYesterdayDate()
        // Only "今日" changes the end date. For example, "近90天" asks from getDate(-90) to
        // getYesterdayDate(). An unknown label uses getYesterdayDate() for both dates.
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
        val subscribe = mRetrofit.getGoodsLiveInfoBean(mItemId, startDate, endDate)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<TiktokGoodsLiveInfoBean>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<TiktokGoodsLiveInfoBean>) {
                        val baseGoodsLiveInfoBean = mData.result
                        // Only the success flag is checked, not the result, before caching.
                        if (mData.success == true) {
                            mDateDataMap[range] = baseGoodsLiveInfoBean
                            mView?.onGetLiveInfoSuccess(baseGoodsLiveInfoBean, range)

                        } else {
                            // The null callback is sent before the error is shown, and nothing is
                            // cached, so the next call for this range asks again.
                            mView?.onGetLiveInfoSuccess(null, range)
                            mView?.showError(mData.errorDesc)
                        }

                    }
                })
        // Registers the request with the RxPresenter base alongside the presenter's other
        // subscriptions.
        addSubscribe(subscribe)

    }

}
