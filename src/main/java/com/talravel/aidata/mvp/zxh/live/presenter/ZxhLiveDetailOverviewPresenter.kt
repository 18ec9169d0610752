/*
 * Loads the hourly trend of a live session and delivers it to the view, keeping the first
 * successful result in a list held by the presenter. A call with a non-empty list answers from
 * that list at once; otherwise it requests the data through the Retrofit helper, applies
 * rxSchedulerHelper and registers the subscription with addSubscribe. The type argument is never
 * read here and is passed back to the view unchanged in every callback.
 */
package com.talravel.aidata.mvp.zxh.live.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.mvp.zxh.live.impl.ZxhLiveDetailOverviewContract
import com.talravel.aidata.mvp.zxh.live.model.ZxhLiveHourTrendBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.rxSchedulerHelper

import java.util.ArrayList

import javax.inject.Inject

class ZxhLiveDetailOverviewPresenter @Inject constructor(private val mRetrofit: RetrofitHelper): RxPresenter<ZxhLiveDetailOverviewContract.View>(),
    ZxhLiveDetailOverviewContract.Presenter<ZxhLiveDetailOverviewContract.View>{

    /**
     * Filled only by a successful response, where it is cleared and then refilled.
     */
    private val mLiveTrendData = ArrayList<ZxhLiveHourTrendBean>()

    override fun getLiveDetailTrend(liveId: String, type: String) {

        // Trend data already loaded once is reused instead of requesting it again
        if(!mLiveTrendData.isNullOrEmpty()){
            // The view is optional, so nothing is delivered while it is null.
            mView?.onGetLiveDetailTrendSuc(mLiveTrendData, type)
        }else{
            addSubscribe(mRetrofit.getZxhLiveDetailHourTrend(liveId)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseListResponse<ZxhLiveHourTrendBean>>(mView,true){
                    override fun onSuccess(mData: BaseListResponse<ZxhLiveHourTrendBean>) {
                        // success is nullable, so null and false both take the error branch, as
                        // does a missing result.
                        if (mData.success == true && mData.result != null) {
                            mLiveTrendData.clear()
                            // result was checked non-null in the condition above, which the !!
                            // relies on.
                            mLiveTrendData.addAll(mData.result!!)
                            mView?.onGetLiveDetailTrendSuc(mData.result, type)
                        } else {
                            mView?.showError(mData.errorDesc)
                            // After the error text, the view still gets the trend callback with
                            // null data, and the cached list stays as it was.
                            mView?.onGetLiveDetailTrendSuc(null, type)
                        }
                    }
                }))
        }

    }

}
