/*
 * Builds the query for a paged video ranking and delivers each page to the view, in the same way
 * as the topic presenter. categoryId is sent only for one rank title. After applyRankCategory and
 * saveAccessPath have run, a copy of the finished parameters is kept in mFinalRequestParamsCached.
 * restoreStateFromFinalRequestParams can later put a saved map back into that field and restore
 * the page counter from it. Replies carry the page number captured at send time, so a page that is
 * older than a reset is ignored.
 */
package com.talravel.aidata.mvp.tiktok.top.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.mvp.tiktok.top.impl.TiktokTopVideoContract
import com.talravel.aidata.mvp.tiktok.top.model.DouyinRankCategoryCodec
import com.talravel.aidata.mvp.tiktok.top.model.TiktokTopVideoBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class TiktokTopVideoPresenter @Inject constructor(
        private val mRetrofit: RetrofitHelper) : BaseTitTokTopPresenter<TiktokTopVideoContract.View>(), TiktokTopVideoContract.Presenter<TiktokTopVideoContract.View> {
    var mMap: HashMap<String, Any> = HashMap()
    private var mPageNo = 1
    /**
     * Holds a separate copy, so later edits to mMap leave it unchanged.
     */
    var mFinalRequestParamsCached: Map<String, Any>? = null

    override fun changeDate(startDate: String, endDate: String) {
        // Repeating the current range triggers no reload.
        if (mStartDate != startDate || mEndDate != endDate) {
            mStartDate = startDate
            mEndDate = endDate
            getVideoData(true)
        }
    }


    override fun getVideoData(isShowLoading: Boolean?) {
        // Only true resets to page 1; null or false moves on to the next page.
        if (isShowLoading == true) {
            mPageNo = 1
        } else {
            mPageNo++
        }
        mMap["pageNo"] = "$mPageNo"
        mMap["pageSize"] = "20"
        val douyinRankLimit: String by SpUserInfoUtils("douyin_rank_limit", "500")
        mMap["limit"] = douyinRankLimit
        mMap["rootCategoryId"] = mRootCategoryId
        mMap["startDate"] = mStartDate
        mMap["endDate"] = mEndDate
        // Cleared on each call, so a categoryId left from an earlier request for the second listed
        // title is not sent with the other rank types.
        mMap.remove("categoryId")
        mMap["type"] = when (mTopTitle) {
            "点赞飙升榜" -> {
                "DianZanBiaoShengVideoRank"
            }
            "热销作品榜" -> {
                // Set as a side effect inside this branch, before the type string is returned.
                mMap["categoryId"] = mCategoryId
                "ReXiaoZuoPinVideoRank"
            }
            "热门点赞榜" -> {
                "ReMenDianZanVideoRank"
            }
            else -> {
                ""
            }
        }

        applyRankCategory(mMap)
        saveAccessPath(mMap)
        // Taken after both helpers ran, so it matches the map that is about to be sent.
        mFinalRequestParamsCached = mMap.toMap()
        val requestPageNo = mPageNo
        addSubscribe(mRetrofit.findTiktokGoodsVideo(DouyinRankCategoryCodec.query(mMap), getConfigHeaders()).compose(rxSchedulerHelper())
                .subscribeWith(
                        object : BaseSubscriber<BaseResponse<BasePageResponse<TiktokTopVideoBean>>>(mView, isShowLoading) {
                            override fun onSuccess(mData: BaseResponse<BasePageResponse<TiktokTopVideoBean>>) {
                                // A refresh made since this request set mPageNo back, so this older page is dropped.
                                if (requestPageNo > mPageNo) return
                                // On failure the view still receives this page number, with a null
                                // list.
                                if (mData.success == true) {
                                    mView?.onVideoDataSuc(requestPageNo, mData.result?.resultList)
                                } else {
                                    mView?.onVideoDataSuc(requestPageNo, null)
                                }
                            }
                        }))
    }

    /**
     * Restores only the page counter and the cache; mMap is rebuilt on the next getVideoData call.
     */
    fun restoreStateFromFinalRequestParams(params: Map<String, Any>, isSourceList: Boolean) {
        if (!isSourceList) return
        // A saved "3" restores page 3, so the next load-more requests page 4; a value that does
        // not parse as an Int falls back to 1.
        mPageNo = params.getStringValue("pageNo").toIntOrNull() ?: 1
        mFinalRequestParamsCached = params
    }
}
