/*
 * Builds paged video-list requests for one goods item from stored filters and sends them as a JSON
 * body, passing each page to the view. Setters hold the item id, date range and rank options, and
 * getGoodsVideoList merges them with mParamHashMap into the query. getParam returns the same
 * fields without pageNo.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseVideoBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.impl.TiktokGoodsDetailVideoListContract
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class TiktokGoodsDetailVideoListPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
    RxPresenter<TiktokGoodsDetailVideoListContract.View>(),
    TiktokGoodsDetailVideoListContract.Presenter<TiktokGoodsDetailVideoListContract.View> {

    private var mItemId = ""
    private var mRankType = 1
    private var mRankStatus = 1
    /**
     * The range starts at DateUtils.getDate(-30) and ends at yesterday until setRangeData replaces
     * both.
     */
    private var mStartData: String = DateUtils.getDate(-30)
    private var mEndData: String = DateUtils.getYesterdayDate()
    var mPageNo = 1
    // Counts page-1 requests, so an answer sent before a newer one (new range, sort or filter)
    // is dropped.
    private var mRefreshCount = 0
    /**
     * Added after the fixed fields, so any key with the same name here overrides them; for
     * example, a "pageSize" entry replaces "20".
     */
    var mParamHashMap = hashMapOf<String, Any>()
    override fun setRangeData(startData: String, endData: String) {
        mStartData = startData
        mEndData = endData
    }

    override fun getGoodsVideoList(isShowLoading: Boolean) {
        // true starts over at page 1 and bumps mRefreshCount; false asks for the next page.
        if (isShowLoading) {
            mPageNo = 1
            mRefreshCount++
        } else {
            mPageNo++
        }
        // Captured so the callback reports the page and refresh round that were sent, not later
        // values.
        val pageNo = mPageNo
        val refreshCount = mRefreshCount
        val queryMap = HashMap<String, Any>()
        queryMap.put("pageNo", pageNo.toString())
        queryMap.put("pageSize", "20")
        queryMap.put("itemId", mItemId)
        queryMap.put("startDate", mStartData)
        queryMap.put("endDate", mEndData)
        queryMap.put("rankStatus", mRankStatus.toString())
        queryMap.put("rankType", mRankType.toString())
        queryMap.putAll(mParamHashMap)
        val param = GsonUtil.mGson.toJson(queryMap)
        val requestBody = NetworkUtils.buildJsonMediaType(param)
        addSubscribe(mRetrofit.getGoodsVideoList(requestBody)
            .compose(rxSchedulerHelper())
            .subscribeWith(object :
                BaseSubscriber<BaseResponse<BasePageResponse<TiktokBaseVideoBean>>>(
                    mView,
                    isShowLoading
                ) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<TiktokBaseVideoBean>>) {
                    // Trace: a refresh (round 1, page 1), a load-more (round 1, page 2), then
                    // another refresh (round 2, page 1). The late page-2 answer sees 1 != 2 and is
                    // dropped. Load-more calls never bump the round, so they don't cancel each
                    // other.
                    if (refreshCount != mRefreshCount) return
                    val result = mData.result
                    val list = result?.resultList
                    if (mData.success == true && list != null && list.isNotEmpty()) {
                        mView?.onGetVideoListSuccess(pageNo, list)
                    } else {
                        // A failed answer, a missing list and an empty list all reach the view as
                        // null, together with the page number.
                        mView?.onGetVideoListSuccess(pageNo, null)
                    }
                }

            }))
    }

    override fun setItemId(itemId: String) {
        mItemId = itemId
    }

    /**
     * The first argument is rankStatus and the second is rankType; both are sent as strings.
     */
    override fun setRankType(rankStatus: Int, rankType: Int) {
        mRankStatus = rankStatus
        mRankType = rankType
    }

    /**
     * Returns a new map on each call, with the same fields and overrides as the request body but
     * without pageNo.
     */
    override fun getParam(): HashMap<String, Any> {
        val hashMap = hashMapOf<String, Any>().apply {
            put("itemId", mItemId)
            put("startDate", mStartData)
            put("endDate", mEndData)
            put("rankStatus", mRankStatus.toString())
            put("rankType", mRankType.toString())
            put("pageSize", "20")
            putAll(mParamHashMap)
        }
        return hashMap
    }

}
