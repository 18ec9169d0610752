/*
 * Fetches a streamer's video list in pages of 20 and passes each page to the view. A refresh
 * (showLoading true) restarts at page 1 and increments a query counter, while load-more moves to
 * the next page. Changing the rank type or date range stores the new filter and triggers a
 * refresh. Responses from an older refresh are dropped by comparing them against the counter.
 */
package com.talravel.aidata.mvp.tiktok.host.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseVideoBean
import com.talravel.aidata.mvp.tiktok.host.impl.HostDetailVideoContract
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class HostDetailVideoPresenter @Inject constructor(
        private val mRetrofit: RetrofitHelper
) : RxPresenter<HostDetailVideoContract.View>(),
        HostDetailVideoContract.Presenter<HostDetailVideoContract.View> {

    private var mPageNo = 1

    /**
     * Generation counter that each refresh increments. A response whose captured value no longer
     * matches is ignored, so a slow earlier request cannot overwrite newer results.
     */
    private var mQueryId = 0

    private var mRankType = "1"

    var mId = ""

    var mStartDate = DateUtils.getDate(-30)

    var mEndDate = DateUtils.getYesterdayDate()

    /**
     * Reused across calls. The six keys below are overwritten before each request, so any other
     * key a caller puts here stays in every later request.
     */
    var mMap = hashMapOf<String, Any>()

    override fun getVideoList(showLoading: Boolean) {
        if (showLoading) {
            mPageNo = 1
            mQueryId++
        } else {
            mPageNo++
        }

        mMap["startDate"] = mStartDate
        mMap["endDate"] = mEndDate
        mMap["rankStatus"] = mRankType
        mMap["streamerId"] = mId
        mMap["pageNo"] = mPageNo.toString()
        mMap["pageSize"] = "20"
        // Captured now because later calls change the fields before this response arrives. For
        // example, after a refresh and then a load-more, the second reply still reports page 2 to
        // the view.
        val queryId = mQueryId
        val pageNo = mPageNo
        addSubscribe(mRetrofit.searchHostVideoList(mMap)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<TiktokBaseVideoBean>>>(mView, showLoading) {
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<TiktokBaseVideoBean>>) {
                        if (queryId != mQueryId) {
                            return
                        }
                        if (mData.success == true) {
                            mView?.onVideoDataSuc(pageNo, mData.result?.resultList)
                        } else {
                            mView?.onVideoDataSuc(pageNo, null)
                        }
                    }
                })
        )
    }

    override fun setRankType(rankType: String) {
        mRankType = rankType
        getVideoList(true)
    }

    override fun setDate(startDate: String, endDate: String) {
        mStartDate = startDate
        mEndDate = endDate
        getVideoList(true)
    }
}
