/*
 * Builds the query for a paged topic ranking and delivers each page to the view. getTopicData
 * either resets the page counter or advances it, then fills the shared mMap with paging, category,
 * date range, a stored limit and a rank type picked from mTopTitle. It passes mMap through
 * applyRankCategory and saveAccessPath before getMonitorTopic sends it. changeDate reloads from
 * page 1 only when the range really changes. Each reply is tagged with the page number captured at
 * send time, so an outdated page can be dropped after a reset.
 */
package com.talravel.aidata.mvp.tiktok.top.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.mvp.tiktok.top.impl.TiktokTopTopicContract
import com.talravel.aidata.mvp.tiktok.top.model.DouyinRankCategoryCodec
import com.talravel.aidata.mvp.tiktok.top.model.TiktokTopTopicBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class TiktokTopTopicPresenter @Inject constructor(
        private val mRetrofit: RetrofitHelper) : BaseTitTokTopPresenter<TiktokTopTopicContract.View>(), TiktokTopTopicContract.Presenter<TiktokTopTopicContract.View> {
    /**
     * Starts at 1 and is advanced by every load-more, even when that request later fails.
     */
    private var mPageNo = 1
    /**
     * Reused across requests: each call overwrites its keys, and nothing here removes a key.
     */
    var mMap: HashMap<String, Any> = HashMap()

    override fun changeDate(startDate: String, endDate: String) {
        // Passing the range already in use sends no request.
        if (mStartDate != startDate || mEndDate != endDate) {
            mStartDate = startDate
            mEndDate = endDate
            getTopicData(true)
        }
    }

    override fun getTopicData(isShowLoading: Boolean?) {
        // Only true counts as a refresh, so null and false both advance the page; after page 1,
        // two load-mores request pages 2 and 3.
        if (isShowLoading == true) {
            mPageNo = 1
        } else {
            mPageNo++
        }
        mMap["pageNo"] = "$mPageNo"

        mMap["pageSize"] = "20"
        mMap["rootCategoryId"] = mRootCategoryId
        mMap["categoryId"] = mCategoryId
        mMap["startDate"] = mStartDate
        mMap["endDate"] = mEndDate
        // Read on every call, so a changed stored value applies to the next request; "500" is
        // given as the default.
        val douyinRankLimit: String by SpUserInfoUtils("douyin_rank_limit", "500")
        mMap["limit"] = douyinRankLimit
        // Any title other than the two listed sends an empty type.
        mMap["type"] = when (mTopTitle) {
            "作品飙升榜" -> {
                "ZuoPinBiaoShengTopicRank"
            }
            "作品热门榜" -> {
                "ZuoPinReMenTopicRank"
            }
            else -> {
                ""
            }
        }
        // Runs after every key is set, so both calls see the finished map.
        applyRankCategory(mMap)
        saveAccessPath(mMap)
        getMonitorTopic(isShowLoading)
    }


    private fun getMonitorTopic(isShowLoading: Boolean?) {
        // Captured now, because mPageNo may change before the reply arrives.
        val pageNo = mPageNo
        addSubscribe(mRetrofit.findTiktokTopTopic(DouyinRankCategoryCodec.query(mMap), getConfigHeaders()).compose(rxSchedulerHelper())
                .subscribeWith(
                        object : BaseSubscriber<BaseResponse<BasePageResponse<TiktokTopTopicBean>>>(mView, isShowLoading) {
                            override fun onSuccess(mData: BaseResponse<BasePageResponse<TiktokTopTopicBean>>) {
                                // A refresh made since this request set mPageNo back, so this older page is dropped.
                                if (pageNo > mPageNo) return
                                if (mData.success == true) {
                                    // Reports the page number taken when the request was sent.
                                    mView?.onTopicDataSuc(pageNo, mData.result?.resultList)
                                } else {
                                    // A reply without success still reaches the view with a null
                                    // list for that page.
                                    mView?.onTopicDataSuc(pageNo, null)
                                }
                            }
                        }))
    }
}
