/*
 * Loads live sessions for one item page by page, 20 rows per page, and reports each page to the
 * view. The setters only store range, item and sort values, which take effect at the next
 * getGoodsLiveList. That call builds a JSON body from these values plus mParamHashMap. getParam
 * returns the same filters without pageNo. mRefreshCount and the captured page number keep answers
 * from older refreshes out, and keep mPageNo matching the pages actually loaded.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseLiveBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.impl.TiktokGoodsLiveListContract
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

class TiktokGoodsLiveListPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) : RxPresenter<TiktokGoodsLiveListContract.View>(), TiktokGoodsLiveListContract.Presenter<TiktokGoodsLiveListContract.View> {
    private var mRankType: Int = 1
    private var mRankStatus: Int = 1
    /**
     * By default the window runs from 30 days back through yesterday, until setRangeData replaces
     * it.
     */
    private var mStartData: String = DateUtils.getDate(-30)
    private var mEndData: String = DateUtils.getYesterdayDate()
    private var mItemId: String = ""
    private var mPageNo: Int = 1
    // Counts page-1 requests, so an answer sent before a newer one (new range, sort or filter)
    // is dropped.
    private var mRefreshCount = 0
    /**
     * Extra filters are merged after the base keys, so an entry here overrides a base key of the
     * same name, pageSize included.
     */
    var mParamHashMap: HashMap<String, Any> = hashMapOf()

    override fun setRangeData(startData: String, endData: String) {
        mStartData = startData
        mEndData = endData
    }

    override fun setItemId(itemId: String) {
        mItemId = itemId
    }

    /**
     * true restarts from page 1; false advances to the next page before the request is built, and
     * steps back again if that page fails.
     */
    override fun getGoodsLiveList(isShowLoading: Boolean) {
        if (isShowLoading) {
            mPageNo = 1
            mRefreshCount++
        } else {
            mPageNo++
        }
        // Both values are captured for the callbacks. For example, if page 3 is requested under
        // refresh count 2 and a refresh then sets the count to 3, the late page-3 answer is
        // ignored.
        val requestPageNo = mPageNo
        val refreshCount = mRefreshCount
        // Numbers are sent as strings, and pageSize is always "20" unless mParamHashMap overrides
        // it.
        val param: HashMap<String, Any> = hashMapOf(
                "itemId" to mItemId,
                "pageNo" to "$mPageNo",
                "pageSize" to "20",
                "startDate" to mStartData,
                "endDate" to mEndData,
                "rankStatus" to "$mRankStatus",
                "rankType" to "$mRankType"
        )
        param.putAll(mParamHashMap)
        val paramJson = GsonUtil.mGson.toJson(param)

        val body = NetworkUtils.buildJsonMediaType(paramJson)
        addSubscribe(mRetrofit.getGoodsLiveList(body).compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<TiktokBaseLiveBean>>>(mView, isShowLoading) {
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<TiktokBaseLiveBean>>) {
                        // Answers that belong to an older refresh are dropped entirely. A rejected
                        // later page then leaves mPageNo alone, since the refresh already reset it
                        // to 1.
                        if (refreshCount != mRefreshCount) return
                        val result: BasePageResponse<TiktokBaseLiveBean>? = mData.result
                        val list: ArrayList<TiktokBaseLiveBean>? = result?.resultList
                        if (mData.success == true) {
                            // The page that was requested is reported, whatever mPageNo is now.
                            mView?.onGetGoodsListSuccess(requestPageNo, list)
                        } else {
                            mView?.onGetGoodsListError()
                            // A failed later page steps back, so the next load-more asks for it again.
                            if (requestPageNo > 1) mPageNo--
                        }
                    }

                    // On a transport error, a later page steps back only if no refresh has
                    // happened since. Otherwise the decrement would undo the refresh's page 1.
                    override fun onError() {
                        if (requestPageNo > 1 && refreshCount == mRefreshCount) mPageNo--
                    }

                }))
    }

    override fun setRankType(rankStatus: Int, rankType: Int) {
        mRankStatus = rankStatus
        mRankType = rankType
    }

    /**
     * Holds the same keys as the request body except pageNo, with mParamHashMap merged last so its
     * entries win on a clash.
     */
    override fun getParam() = hashMapOf<String, Any>(
            "itemId" to mItemId,
            "startDate" to mStartData,
            "endDate" to mEndData,
            "rankStatus" to "$mRankStatus",
            "rankType" to "$mRankType",
            "pageSize" to "20"
    ).also {
        it.putAll(mParamHashMap)
    }

}
