/*
 * Builds the paged request for a Douyin streamer ranking and loads the style list used as a
 * filter. getHostData rewrites the shared mMap with paging, dates, root category, limit and a rank
 * type chosen from mTopTitle, adding categoryId only for two of those titles. After
 * applyRankCategory and saveAccessPath it hands off to getMonitorGoods, which sends the map and
 * forwards the page to the view. mPageNo moves as soon as a request is made, and stale replies are
 * spotted by comparing page numbers. getStyleData stores its filtered result in the style list
 * held by TiktokBaseManagerPresenter as well as passing it to the view.
 */
package com.talravel.aidata.mvp.tiktok.top.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.mvp.tiktok.monitor.presenter.TiktokBaseManagerPresenter
import com.talravel.aidata.mvp.tiktok.top.impl.TiktokTopHostContract
import com.talravel.aidata.mvp.tiktok.top.model.DouyinRankCategoryCodec
import com.talravel.aidata.mvp.tiktok.top.model.TiktokTopHostBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

class TiktokTopHostPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
    BaseTitTokTopPresenter<TiktokTopHostContract.View>(), TiktokTopHostContract.Presenter<TiktokTopHostContract.View> {

    /**
     * Page of the latest request; raised before its response arrives.
     */
    private var mPageNo: Int = 1
    var mMap = HashMap<String, Any>()

    /**
     * An unchanged range is a no-op; any change reloads from page 1 with the loading indicator.
     */
    override fun changeDate(startDate: String, endDate: String) {
        if (mStartDate == startDate && mEndDate == endDate) {
            return
        }
        mStartDate = startDate
        mEndDate = endDate
        getHostData(true)
    }

    override fun getStyleData() {
        val call: io.reactivex.Flowable<BaseResponse<java.util.ArrayList<String>>> =
            if (mRankCategoryFields != null) {
                mRetrofit.getTiktokStyleListForNewRoot(
                    (mRankCategoryFields?.get("newRootCategoryId")?.toString()
                        ?: (mRankCategoryFields?.get("newRootCategoryIdList") as? Collection<*>)?.singleOrNull()?.toString())
                )
            } else {
                mRetrofit.getTiktokStyleList(mRootCategoryId)
            }
        call.compose(rxSchedulerHelper())
            .subscribeWith(object :
                BaseSubscriber<BaseResponse<java.util.ArrayList<String>>>(
                    mView,
                    true
                ) {
                override fun onSuccess(mData: BaseResponse<java.util.ArrayList<String>>) {
                    if (mData.success == true) {
                        // Empty strings are dropped before the styles are stored or shown.
                        val filteredList = mData.result?.filter { it != "" }
                        // The shared list is cleared even when the filtered result is empty, so
                        // after a successful reply it holds only styles from that reply.
                        TiktokBaseManagerPresenter.mStyleList.clear()
                        if (!filteredList.isNullOrEmpty()) {
                            TiktokBaseManagerPresenter.mStyleList.addAll(filteredList)
                        }
                        // The view gets its own copy, or null when the result was null; an
                        // unsuccessful reply leaves the shared list untouched and sends null.
                        mView?.onStyleDataSuc(filteredList?.let { ArrayList(it) })
                    } else mView?.onStyleDataSuc(null)
                }

            }).apply { addSubscribe(this) }
    }

    override fun getHostData(isShowLoading: Boolean?) {
        // Example: after pages 1 and 2, a load-more sets mPageNo to 3 before sending, while a
        // refresh sets it back to 1.
        if (isShowLoading == true) mPageNo = 1
        else mPageNo++
        mMap["pageNo"] = mPageNo.toString()
        mMap["pageSize"] = 20.toString()
        mMap["rootCategoryId"] = mRootCategoryId
        mMap["startDate"] = mStartDate
        mMap["endDate"] = mEndDate
        val douyinRankLimit :String by SpUserInfoUtils("douyin_rank_limit", "500")
        mMap["limit"] = douyinRankLimit
        // Removed on every call so a categoryId left by an earlier title does not carry into ranks
        // that do not take one.
        mMap.remove("categoryId")
        // Titles not listed send an empty type.
        mMap["type"] = when (mTopTitle) {
            "作品点赞榜" -> "ZuoPinDianZanStreamerRank"
            "达人涨粉榜" -> "DaRenZhangFenStreamerRank"
            "涨粉飙升榜" -> "ZhangFenBiaoShengStreamerRank"
            "直播热销榜" -> {
                mMap["categoryId"] = mCategoryId
                "ZhiBoReXiaoStreamerRank"
            }
            "直播飙升榜" -> {
                mMap["categoryId"] = mCategoryId
                "ZhiBoBiaoShengStreamerRank"
            }
            "点赞飙升榜" -> "DianZanBiaoShengStreamerRank"
            else -> ""
        }
        applyRankCategory(mMap)
        saveAccessPath(mMap)
        getMonitorGoods(isShowLoading)
    }

    private fun getMonitorGoods(isShowLoading: Boolean?) {
        // Captured now because mPageNo may change before the response arrives.
        val requestPageNo = mPageNo
        mRetrofit.findTiktokTopHost(DouyinRankCategoryCodec.query(mMap), getConfigHeaders())
            .compose(rxSchedulerHelper())
            .subscribeWith(object :
                BaseSubscriber<BaseResponse<BasePageResponse<TiktokTopHostBean>>>(
                    mView,
                    isShowLoading
                ) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<TiktokTopHostBean>>) {
                    // A refresh made since this request set mPageNo back, so this older page is dropped.
                    if (requestPageNo > mPageNo) return
                    // An unsuccessful reply still reports the requested page, with a null list.
                    if (mData.success == true) mView?.onHostDataSuc(
                        requestPageNo,
                        mData.result?.resultList
                    )
                    else mView?.onHostDataSuc(requestPageNo, null)
                }

            }).apply { addSubscribe(this) }
    }
}
