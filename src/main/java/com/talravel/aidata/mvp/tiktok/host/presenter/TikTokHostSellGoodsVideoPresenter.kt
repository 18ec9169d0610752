/*
 * Fetches a streamer's videos in one of two ways, chosen by the rank type. getVideoList sends 最新
 * to getNewVideoList and everything else to getHotVideoList. Both methods build the same filter
 * map from the base presenter's state and differ only in rankStatus and in how the request is
 * sent. The first passes the raw map to searchHostVideoList, and the second posts a JSON body to
 * getTikTokVideoList. Both report rows through onGetVideoListSuc, with null on failure, so the
 * view cannot tell which path ran.
 */
package com.talravel.aidata.mvp.tiktok.host.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseVideoBean
import com.talravel.aidata.mvp.tiktok.host.impl.TikTokHostSellGoodsVideoContract
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class TikTokHostSellGoodsVideoPresenter @Inject constructor(
    private val mRetrofit: RetrofitHelper
) : BaseSellGoodsPresenter<TikTokHostSellGoodsVideoContract.View>(),
    TikTokHostSellGoodsVideoContract.Presenter<TikTokHostSellGoodsVideoContract.View> {

    /**
     * This request uses rankStatus 1, and the map goes to the endpoint as it is, without JSON
     * encoding.
     */
    private fun getNewVideoList() {
        val requestBodyMap = HashMap<String, Any>()
        requestBodyMap.put("startDate", mStartDate)
        requestBodyMap.put("endDate", mEndDate)
        requestBodyMap.put("rankStatus", "1")
        requestBodyMap.put("streamerId", mStreamerId)
        requestBodyMap.put("pageNo", mPageNo.toString())
        requestBodyMap.put("pageSize", PAGE_SZIE.toString())
        mRetrofit.searchHostVideoList(
            requestBodyMap
        )
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<TiktokBaseVideoBean>>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<TiktokBaseVideoBean>>) {
                    // Compares the total with the rows loaded so far. On page 2 with a page size
                    // of 20, a total of 45 gives true (45 > 40), while a total of 40 gives false.
                    hasMoreData = (mData.result?.resultCount?:0) > mPageNo * PAGE_SZIE
                    if (mData.success == true) {
                        mView?.onGetVideoListSuc(mData.result?.resultList)
                    } else {
                        mView?.onGetVideoListSuc(null)
                    }
                }
            })
            .let { addSubscribe(it) }
    }

    private fun getHotVideoList() {
        val requestBodyMap = HashMap<String, Any>()
        requestBodyMap.put("startDate", mStartDate)
        requestBodyMap.put("endDate", mEndDate)
        // Same filters as the new-video request, but with rankStatus 9 and sent as a JSON body.
        requestBodyMap.put("rankStatus", "9")
        requestBodyMap.put("streamerId", mStreamerId)
        requestBodyMap.put("pageNo", mPageNo.toString())
        requestBodyMap.put("pageSize", PAGE_SZIE.toString())
        val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(requestBodyMap))
        mRetrofit.getTikTokVideoList(body)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<TiktokBaseVideoBean>>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<TiktokBaseVideoBean>>) {
                    hasMoreData = (mData.result?.resultCount?:0) > mPageNo * PAGE_SZIE
                    if (mData.success == true) {
                        mView?.onGetVideoListSuc(mData.result?.resultList)
                    } else {
                        mView?.onGetVideoListSuc(null)
                    }
                }
            })
            .let { addSubscribe(it) }
    }

    override fun getVideoList() {
        // Only an exact match goes to the new list; any other text goes to the hot list.
        if (mRankType == "最新"){
            getNewVideoList()
        }else{
            getHotVideoList()
        }
    }
}
