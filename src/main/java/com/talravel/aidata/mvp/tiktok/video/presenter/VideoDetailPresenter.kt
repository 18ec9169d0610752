/*
 * Fetches one video's detail through the Retrofit helper and forwards the result to the attached
 * view. The request is registered through addSubscribe on the RxPresenter base, and the callbacks
 * go through a BaseSubscriber tied to mView.
 */
package com.talravel.aidata.mvp.tiktok.video.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseVideoBean
import com.talravel.aidata.mvp.tiktok.video.impl.VideoDetailContract
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

class VideoDetailPresenter @Inject constructor(
    private val mRetrofit: RetrofitHelper
) :
    RxPresenter<VideoDetailContract.View>(),
    VideoDetailContract.Presenter<VideoDetailContract.View> {

    override fun getVideoDetailInfo(id: String) {
        // Registering the subscription with the base presenter ties its lifetime to the presenter
        // rather than leaving it unowned.
        addSubscribe(
            mRetrofit.getVideoInfo(id)
                .compose(rxSchedulerHelper())
                .subscribeWith(object :
                    BaseSubscriber<BaseResponse<TiktokBaseVideoBean>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<TiktokBaseVideoBean>) {
                        // Comparing with true treats a null success flag as failure, the same as
                        // false.
                        if (mData.success == true) {
                            mView?.onVideoDetailSuc(mData.result)
                        } else {
                            // Unsuccessful responses reach the view as null instead of a separate
                            // error callback.
                            mView?.onVideoDetailSuc(null)
                        }
                    }

                })
        )
    }

}
