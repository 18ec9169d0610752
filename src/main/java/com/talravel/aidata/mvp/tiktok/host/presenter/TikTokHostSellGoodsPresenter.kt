/*
 * Loads a streamer's hot-selling goods page by page. getGoodList builds a JSON body from the
 * filters held in the base presenter and posts it through searchHostTiktokGoodsList. It then
 * passes the page's HostGoodsModel rows to the view through onGetGoodList.
 */
package com.talravel.aidata.mvp.tiktok.host.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.tiktok.host.impl.TikTokHostSellGoodsContract
import com.talravel.aidata.mvp.tiktok.host.model.HostGoodsModel
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class TikTokHostSellGoodsPresenter @Inject constructor(
    private val mRetrofit: RetrofitHelper
) : BaseSellGoodsPresenter<TikTokHostSellGoodsContract.View>(),
    TikTokHostSellGoodsContract.Presenter<TikTokHostSellGoodsContract.View> {
    override fun getGoodList() {
        val requestBodyMap = mutableMapOf<String, Any>()
        requestBodyMap.put("startDate", mStartDate)
        requestBodyMap.put("endDate", mEndDate)
        // 最新 selects sortField 3, and any other rank type selects 1. sortType and hotFlag are
        // fixed at 1 for every request.
        requestBodyMap.put("sortField", if (mRankType == "最新") "3" else "1")
        requestBodyMap.put("sortType", "1")
        requestBodyMap.put("hotFlag", "1")
        requestBodyMap.put("streamerId", mStreamerId)
        requestBodyMap.put("pageNo", mPageNo.toString())
        // The page number and page size are sent as strings. Unlike the live-session request, they
        // travel only in the body.
        requestBodyMap.put("pageSize", PAGE_SZIE.toString())
        val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(requestBodyMap))
        mRetrofit.searchHostTiktokGoodsList(body)
            .compose(rxSchedulerHelper())
            .subscribeWith(object :
                BaseSubscriber<BaseResponse<BasePageResponse<HostGoodsModel>>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<HostGoodsModel>>) {
                    // This is true only when the reported total is larger than one page size. A
                    // missing result or count is taken as 0, which gives false.
                    hasMoreData = mData.result?.resultCount?:0 > PAGE_SZIE
                    if (mData.success == true) {
                        // A failed reply reaches the view as null, not as an empty list.
                        mView?.onGetGoodList(mData.result?.resultList)
                    } else {
                        mView?.onGetGoodList(null)
                    }
                }
            })
            .let { addSubscribe(it) }

    }
}
