/*
 * Builds the paged request for a Douyin goods ranking and delivers each page to the view. Every
 * call to getGoodsData rewrites the shared mMap with paging, dates, categories and a rank type
 * chosen from mTopTitle. The base class's applyRankCategory and saveAccessPath then adjust the
 * map, a snapshot goes into mFinalRequestParamsCached, and the map is sent through
 * DouyinRankCategoryCodec.query. mListSeq tags each list generation so a refresh invalidates pages
 * still in flight, and mPageNo advances only when a response for the current generation arrives.
 */
package com.talravel.aidata.mvp.tiktok.top.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.ext.toNotNullValueMap
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.mvp.tiktok.top.impl.TiktokTopGoodsContract
import com.talravel.aidata.mvp.tiktok.top.model.DouyinRankCategoryCodec
import com.talravel.aidata.mvp.tiktok.top.model.TiktokTopGoodsBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

class TiktokTopGoodsPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
    BaseTitTokTopPresenter<TiktokTopGoodsContract.View>(), TiktokTopGoodsContract.Presenter<TiktokTopGoodsContract.View> {

    /**
     * Last page whose response was accepted; the next load-more asks for this plus one.
     */
    private var mPageNo: Int = 1
    /**
     * Generation counter raised on each refresh; responses captured under an older value are
     * ignored.
     */
    private var mListSeq = 0
    /**
     * Reused across requests, so each key set below overwrites the previous request's value
     * instead of starting from an empty map.
     */
    var mMap = HashMap<String, Any>()
    var mFinalRequestParamsCached: Map<String, Any>? = null

    /**
     * An unchanged range is a no-op; any change reloads from page 1 with the loading indicator.
     */
    override fun changeDate(startDate: String, endDate: String) {
        if (mStartDate == startDate && mEndDate == endDate) {
            return
        }
        mStartDate = startDate
        mEndDate = endDate
        getGoodsData(true)
    }

    /**
     * true restarts at page 1; false or null advances to the next page, and the counter only
     * moves once a response arrives.
     */
    override fun getGoodsData(isShowLoading: Boolean?) {
        // Example: with mPageNo 3, a refresh sends page 1 and raises mListSeq, while a load-more
        // sends page 4 and leaves mListSeq as it is.
        val pageNo = if (isShowLoading == true) 1 else mPageNo + 1
        if (isShowLoading == true) mListSeq++
        val seq = mListSeq
        mMap["pageNo"] = pageNo.toString()
        mMap["pageSize"] = 20.toString()
        val douyinRankLimit :String by SpUserInfoUtils("douyin_rank_limit", "500")
        mMap["limit"] = douyinRankLimit
        mMap["rootCategoryId"] = mRootCategoryId
        mMap["categoryId"] = mCategoryId
        mMap["startDate"] = mStartDate
        mMap["endDate"] = mEndDate
        // Titles not listed fall back to DouInReTuiItemRank.
        mMap["type"] = when (mTopTitle) {
            "作品点赞榜" -> "ZuoPinDianZanItemRank"
            "抖in爆款榜" -> "DouInBaoKuanItemRank"
            "抖音热销榜" -> "DouYinReXiaoItemRank"
            "新品热销榜" -> "XinPinReXiaoItemRank"
            "直播爆款榜" -> "ZhiBoBaoKuanItemRank"
            "全网爆款榜" -> "GuanFangBaoKuanItemRank"
            "热销飙升榜" -> "ReXiaoBiaoShengItemRank"
            "点赞飙升榜" -> "DianZanBiaoShengItemRank"
            else -> "DouInReTuiItemRank"
        }
        applyRankCategory(mMap)
        saveAccessPath(mMap)
        // toMap copies the map, so later edits to mMap do not change this snapshot, which already
        // includes what applyRankCategory and saveAccessPath wrote.
        mFinalRequestParamsCached = mMap.toMap()
        // toNotNullValueMap is applied only to the outgoing query; the cached snapshot keeps mMap
        // as it was.
        mRetrofit.findTiktokTopGoods(DouyinRankCategoryCodec.query(mMap.toNotNullValueMap()), getConfigHeaders())
            .compose(rxSchedulerHelper())
            .subscribeWith(object :
                BaseSubscriber<BaseResponse<BasePageResponse<TiktokTopGoodsBean>>>(
                    mView,
                    isShowLoading
                ) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<TiktokTopGoodsBean>>) {
                    // A refresh made since this request started a new list, so this older page is dropped.
                    if (seq != mListSeq) return
                    // The page is recorded only here, so a request that never reaches onSuccess
                    // leaves mPageNo unchanged and the next load-more asks for the same page
                    // again; an unsuccessful reply still records the page and reports a null list.
                    mPageNo = pageNo
                    if (mData.success == true) mView?.onGoodsDataSuc(
                        mPageNo,
                        mData.result?.resultList
                    )
                    else mView?.onGoodsDataSuc(mPageNo, null)
                }

            }).apply { addSubscribe(this) }
    }

    /**
     * 从最终请求参数恢复页码与缓存，仅对来源列表生效
     */
    fun restoreStateFromFinalRequestParams(params: Map<String, Any>, isSourceList: Boolean) {
        if (!isSourceList) return
        // A missing or non-numeric pageNo falls back to 1; mListSeq is not touched, so requests
        // already in flight are still accepted.
        mPageNo = params.getStringValue("pageNo").toIntOrNull() ?: 1
        mFinalRequestParamsCached = params
    }
}
