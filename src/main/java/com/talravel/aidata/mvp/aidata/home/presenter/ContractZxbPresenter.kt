/*
 * Fetches a QR code picture URL from the server and hands it to the view. getPicUrl builds the
 * request through the injected RetrofitHelper and applies rxSchedulerHelper. It registers the
 * subscription with addSubscribe so that RxPresenter keeps track of it.
 */
package com.talravel.aidata.mvp.aidata.home.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.home.impl.ContractZxbContract
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

class ContractZxbPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) : RxPresenter<ContractZxbContract.View>(), ContractZxbContract.Presenter<ContractZxbContract.View> {
    override fun getPicUrl() {
        val advancedObservable = mRetrofit.getZxbQrCode()
            .compose(rxSchedulerHelper())
        addSubscribe(advancedObservable.subscribeWith(object : BaseSubscriber<BaseResponse<String>>(mView, true) {
            override fun onSuccess(mData: BaseResponse<String>) {
                // The flag is compared with true, so a false or null success flag produces no view
                // callback at all.
                if (mData.success == true) {
                    mView?.onGetPicUrlSuc(mData.result)
                }
            }

            override fun onError() {
                super.onError()
            }
        }))
    }
}
