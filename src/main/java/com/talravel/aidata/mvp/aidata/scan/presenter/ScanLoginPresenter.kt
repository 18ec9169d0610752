/*
 * Sends the scanned code to the confirm-login request as a JSON body and turns the reply into
 * exactly one view callback. The view hears success only when the response's success flag is true.
 * Every other reply, and any error, reaches it as a failure with a message.
 */
package com.talravel.aidata.mvp.aidata.scan.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.scan.impl.ScanLoginContract
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class ScanLoginPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
    RxPresenter<ScanLoginContract.View>(),
    ScanLoginContract.Presenter<ScanLoginContract.View> {

    /**
     * Confirms the web login that the scanned code belongs to, for the signed-in account.
     */
    override fun confirmLogin(qrCode: String) {
        // The body is the one-entry map serialised by Gson, so the server receives a single qrCode
        // field.
        val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(mapOf("qrCode" to qrCode)))
        mRetrofit.qrCodeConfirmLogin(body)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<Any>) {
                    // The flag is compared with true, so a null flag counts as failure.
                    if (mData.success == true) {
                        mView?.onConfirmLoginSuc()
                    } else {
                        // A refused reply with no errorDesc falls back to a fixed re-scan message.
                        mView?.onConfirmLoginFail(mData.errorDesc ?: "登录失败，请重新扫码")
                    }
                }

                override fun onError(e: Throwable) {
                    // The base subscriber's error handling runs first. The view then gets the
                    // exception's message, or the fixed message when there is none.
                    super.onError(e)
                    mView?.onConfirmLoginFail(e.message ?: "登录失败，请重新扫码")
                }
            }).also { addSubscribe(it) }
    }
}
