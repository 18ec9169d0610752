/*
 * Fetches a streamer's live sessions one page at a time. getLiveList builds a JSON body from the
 * filter state held in the base presenter (dates, rank type, streamer and page) and sends it with
 * searchHostLiveList. It then hands the resulting rows to onLiveDataSuc.
 */
package com.talravel.aidata.mvp.tiktok.host.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseLiveBean
import com.talravel.aidata.mvp.tiktok.host.impl.TikTokHostSellGoodsLiveContract
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class TikTokHostSellGoodsLivePresenter @Inject constructor(
    private val mRetrofit: RetrofitHelper
) : BaseSellGoodsPresenter<TikTokHostSellGoodsLiveContract.View>(),
    TikTokHostSellGoodsLiveContract.Presenter<TikTokHostSellGoodsLiveContract.View> {
    override fun getLiveList() {
        val requestBodyMap = mutableMapOf<String, Any>()
        requestBodyMap.put("startTime", mStartDate)
        requestBodyMap.put("endTime", mEndDate)
        // The 最新 rank type asks for rankType 1, and every other value, including an empty one,
        // sends 7.
        requestBodyMap.put("rankType", if (mRankType == "最新") "1" else "7")
        requestBodyMap.put("streamerId", mStreamerId)
        requestBodyMap.put("pageNo", mPageNo.toString())
        requestBodyMap.put("pageSize", PAGE_SZIE.toString())
        val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(requestBodyMap))

            // The page number and page size are sent twice: as call arguments and inside the JSON
            // body.
            mRetrofit.searchHostLiveList(mPageNo, PAGE_SZIE, body)
            .compose(rxSchedulerHelper())
            .subscribeWith(object :
                BaseSubscriber<BaseResponse<BasePageResponse<TiktokBaseLiveBean>>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<TiktokBaseLiveBean>>) {
                    // This is set before the success check, so a failed reply still updates it. A
                    // missing result or count counts as 0, which gives false.
                    hasMoreData = mData.result?.resultCount?:0 > PAGE_SZIE
                    if (mData.success == true) {
                        // On failure the view gets null rather than an empty list.
                        mView?.onLiveDataSuc(mData.result?.resultList)
                    } else {
                        mView?.onLiveDataSuc(null)
                    }
                }
            })
            .let { addSubscribe(it) }
    }
}
