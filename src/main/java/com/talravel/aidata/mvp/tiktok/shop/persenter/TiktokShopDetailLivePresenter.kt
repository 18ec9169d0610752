/*
 * Holds the shop id, a date range and two rank values set by the view, then uses them to fetch a
 * shop's live summary and its ranked live list. setShopId and setRangeData must be called before
 * either fetch, since both read the fields at call time and the defaults are empty strings.
 * getParam rebuilds the same query the list request sends.
 */
package com.talravel.aidata.mvp.tiktok.shop.persenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseLiveBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsLiveInfoBean
import com.talravel.aidata.mvp.tiktok.shop.impl.TiktokShopDetailLiveContract
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class TiktokShopDetailLivePresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
    RxPresenter<TiktokShopDetailLiveContract.View>(), TiktokShopDetailLiveContract.Presenter<TiktokShopDetailLiveContract.View> {
    /**
     * Both rank values start at 1 and are sent as strings; setRankType changes them but does not
     * refetch.
     */
    private var mRankType: Int = 1
    private var mRankStatus: Int = 1
    private var mStartData: String = ""
    private var mEndData: String = ""
    private var mShopId: String = ""

    override fun setRangeData(startData: String, endData: String) {
        this.mStartData = startData
        this.mEndData = endData
    }

    override fun setShopId(shopId: String) {
        this.mShopId = shopId
    }

    /**
     * range is not sent to the server; it is only handed back to the view with the result.
     */
    override fun getLiveInfo(range: Int) {
        mRetrofit.getShopLiveInfoBean(mShopId, mStartData, mEndData).compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<TiktokGoodsLiveInfoBean>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<TiktokGoodsLiveInfoBean>) {
                        val result = mData.result
                        // A success flag with a null result is treated as an error, so the view
                        // never gets a null info bean.
                        if (mData.success == true && result != null) {
                            mView?.onGetLiveInfoSuccess(result, range)
                        } else {
                            mView?.showError(mData.errorDesc)
                        }
                    }

                })
                .apply { addSubscribe(this) }
    }

    override fun getLiveList() {
        // A fresh map per call; no page number or page size is sent.
        val map = HashMap<String, Any>()
        map["shopId"] = mShopId
        map["startDate"] = mStartData
        map["endDate"] = mEndData
        map["rankStatus"] = mRankStatus.toString()
        map["rankType"] = mRankType.toString()
        mRetrofit.getGoodsLiveList(NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map)))
            .compose(rxSchedulerHelper())
            .subscribeWith(object :
                BaseSubscriber<BaseResponse<BasePageResponse<TiktokBaseLiveBean>>>(
                    mView,
                    true
                ) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<TiktokBaseLiveBean>>) {
                    val resultList = mData.result?.resultList
                    // An empty list goes to onGetLiveListError just like a failure, so a success
                    // call always carries at least one item.
                    if (mData.success == true && resultList != null && !resultList.isEmpty()) {
                        mView?.onGetLiveListSuccess(resultList)
                    } else {
                        mView?.onGetLiveListError()
                    }
                }

            })
            .apply { addSubscribe(this) }
    }

    /**
     * Parameter order is rankStatus then rankType, the reverse of the field declaration order.
     */
    override fun setRankType(rankStatus: Int, rankType: Int) {
        this.mRankStatus = rankStatus
        this.mRankType = rankType
    }

    override fun getParam(): HashMap<String, Any> {
        // Built anew each time, so a caller editing the returned map cannot change the presenter's
        // fields.
        val map = HashMap<String, Any>()
        map["shopId"] = mShopId
        map["startDate"] = mStartData
        map["endDate"] = mEndData
        map["rankStatus"] = mRankStatus.toString()
        map["rankType"] = mRankType.toString()
        return map
    }
}
