/*
 * Fetches the detail record of one live session and passes it to the view. Each call starts a new
 * request through the Retrofit helper, with threading set by rxSchedulerHelper and the
 * subscription registered by addSubscribe; no result is cached. The view receives either the
 * record or the error description.
 */
package com.talravel.aidata.mvp.zxh.live.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.zxh.live.impl.ZxhLiveDetailContract
import com.talravel.aidata.mvp.zxh.live.model.ZxhLiveDetailBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

class ZxhLiveDetailPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) : RxPresenter<ZxhLiveDetailContract.View>(),
    ZxhLiveDetailContract.Presenter<ZxhLiveDetailContract.View> {

    override fun getLiveDetailInfo(liveId: String) {

        addSubscribe(mRetrofit.getZxhLiveDetailInfo(liveId)
            .compose(rxSchedulerHelper())
            .subscribeWith(object :
                BaseSubscriber<BaseResponse<ZxhLiveDetailBean>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<ZxhLiveDetailBean>) {
                    // success is nullable, so only an explicit true with a non-null result counts
                    // as success.
                    if (mData.success == true && mData.result != null) {
                        mView?.onLiveDetailInfoSuc(mData.result)
                    } else {
                        // Only the error text reaches the view here; no data callback follows on
                        // failure.
                        mView?.showError(mData.errorDesc)
                    }
                }
            }))

    }

}
