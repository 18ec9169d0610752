/*
 * Sends phone-binding requests through RetrofitHelper: one call asks for a code and one binds the
 * number, and both carry the presenter's area code. Each request runs through rxSchedulerHelper,
 * reports to the view via a BaseSubscriber and is handed to addSubscribe.
 */
package com.talravel.aidata.mvp.aidata.mine.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.mine.impl.BindPhoneContract
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

class BindPhonePresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
    RxPresenter<BindPhoneContract.View>(),
    BindPhoneContract.Presenter<BindPhoneContract.View> {

    /**
     * Area code sent with both requests; it defaults to "+86" and is public, so callers can change
     * it before making either call.
     */
    var mAreaCode: String = "+86"

    override fun getBindPhoneCode(phone: String) {
        mRetrofit.getBindPhoneCode(phone, mAreaCode)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<String>>(mView) {
                override fun onSuccess(mData: BaseResponse<String>) {
                    // Only an explicit false reports an error; true or a null flag shows nothing,
                    // because no success callback exists here.
                    if (mData.success?.not() == true) {
                        mView?.showError(mData.errorDesc)
                    }
                }
            }).also {
                addSubscribe(it)
            }
    }

    override fun bindNewPhone(phone: String, code: String) {
        mRetrofit.bindNewPhone(phone, code, mAreaCode)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<String>>(mView) {
                override fun onSuccess(mData: BaseResponse<String>) {
                    // A null success flag counts as failure here, unlike in getBindPhoneCode.
                    if (mData.success == true) {
                        mView?.bindNewSuccess(phone)
                    } else {
                        mView?.showError(mData.errorDesc)
                    }
                }
            }).also {
                addSubscribe(it)
            }
    }
}
