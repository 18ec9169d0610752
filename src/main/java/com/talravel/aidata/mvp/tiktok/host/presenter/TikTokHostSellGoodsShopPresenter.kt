/*
 * Lists the shops a streamer has worked with, for either live selling or video selling.
 * mCommerceType picks the mode, and the private sortField getter combines it with the shared rank
 * type to choose the server's sort column. getShopList builds the JSON body, posts it with
 * getTikTokHostCoopShop, sets hasMoreData from the reported total and passes the rows to
 * onGetShopList.
 */
package com.talravel.aidata.mvp.tiktok.host.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.tiktok.host.impl.TikTokHostSellGoodsShopContract
import com.talravel.aidata.mvp.tiktok.host.model.HostCoopShopBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class TikTokHostSellGoodsShopPresenter @Inject constructor(
    private val mRetrofit: RetrofitHelper
) : BaseSellGoodsPresenter<TikTokHostSellGoodsShopContract.View>(),
    TikTokHostSellGoodsShopContract.Presenter<TikTokHostSellGoodsShopContract.View> {

    /**
     * getShopList reads this on every call, so it must be set before loading. Any value other than
     * LiveSale or VideoSale gives an empty sortField.
     */
    var mCommerceType = "LiveSale"
    override fun getShopList() {
        val requestBodyMap = mutableMapOf<String, Any>()
        requestBodyMap.put("startDate", mStartDate)
        requestBodyMap.put("endDate", mEndDate)
        requestBodyMap.put("sortField", sortField)
        requestBodyMap.put("sortType", "desc")
        requestBodyMap.put("streamerId", mStreamerId)
        // Unlike the other presenters, this one puts the page number and page size in as numbers,
        // so Gson writes them as JSON numbers rather than strings.
        requestBodyMap.put("pageNo", mPageNo)
        requestBodyMap.put("pageSize", PAGE_SZIE)
        requestBodyMap.put("commerceType",mCommerceType)

        val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(requestBodyMap))

        mRetrofit.getTikTokHostCoopShop(body, mPageNo, PAGE_SZIE)
            .compose(rxSchedulerHelper())
            .subscribeWith(object :
                BaseSubscriber<BaseResponse<BasePageResponse<HostCoopShopBean>>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<HostCoopShopBean>>) {
                    hasMoreData = mData.result?.resultCount?:0 > PAGE_SZIE
                    if (mData.success == true) {
                        mView?.onGetShopList(mData.result?.resultList)
                    } else {
                        mView?.onGetShopList(null)
                    }
                }
            })
            .let { addSubscribe(it) }
    }

    /**
     * For example, VideoSale with 最新 gives latestVideoTime, and VideoSale with any other rank type
     * gives videoSaleVolume.
     */
    private val sortField: String
        get() {
            return when (mCommerceType) {
                "LiveSale" -> {
                    return when (mRankType) {
                        "最新" -> "latestLiveStartTime"
                        else -> "liveSaleVolume"
                    }
                }
                "VideoSale" -> {
                    return when (mRankType) {
                        "最新" -> "latestVideoTime"
                        else -> "videoSaleVolume"
                    }
                }
                else -> {
                    ""
                }
            }

        }
}
