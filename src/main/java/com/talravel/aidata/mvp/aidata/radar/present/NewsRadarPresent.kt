/*
 * Requests radar statistics and passes the outcome to the view. getInfo builds the request through
 * RetrofitHelper, applies rxSchedulerHelper, and subscribes a BaseSubscriber built with mView. Its
 * onSuccess checks the response's success flag and calls either onGetInfoSuc with the result or
 * onGetInfoError.
 */
package com.talravel.aidata.mvp.aidata.radar.present

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.radar.impl.NewsRadarContract
import com.talravel.aidata.mvp.aidata.radar.model.ResultBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

class NewsRadarPresent @Inject constructor(private val mRetrofit: RetrofitHelper) : RxPresenter<NewsRadarContract.View>(),
        NewsRadarContract.Presenter<NewsRadarContract.View> {


    override fun getInfo() {
        // subscribeWith returns the subscriber itself, and addSubscribe receives it.
        addSubscribe(
                mRetrofit
                        .getRadarStatistics()
                        .compose(rxSchedulerHelper())
                        .subscribeWith(object : BaseSubscriber<BaseResponse<ResultBean>>(mView) {
                            override fun onSuccess(mData: BaseResponse<ResultBean>) {
                                val result = mData.result
                                // Only an explicit true counts as success, so false or null goes
                                // to onGetInfoError.
                                if (mData.success == true) {
                                    // The ?. call does nothing when mView is null.
                                    mView?.onGetInfoSuc(mData.result)
                                } else {
                                    mView?.onGetInfoError()
                                }
                            }
                        })
        )
    }
}
