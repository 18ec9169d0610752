/*
 * Checks a scanned code with the server before the login is confirmed. The code is sent as a
 * one-entry map. The reply becomes either onQrCodeReadSuc, carrying the same code, or
 * onQrCodeReadFail with a message.
 */
package com.talravel.aidata.mvp.aidata.scan.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.scan.impl.ScanContract
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class ScanPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
    RxPresenter<ScanContract.View>(),
    ScanContract.Presenter<ScanContract.View> {

    /**
     * Asks the server whether the scanned code is a live login code of the web client.
     */
    override fun qrCodeRead(qrCode: String) {
        // Unlike the confirm step, the code goes out as a map, not as a JSON body.
        val map = hashMapOf("qrCode" to qrCode)
        mRetrofit.qrCodeRead(map)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<Any>) {
                    // A null success flag counts as failure.
                    if (mData.success == true) {
                        // The scanned string itself is passed on, not anything from the reply, so
                        // the view can forward it to the confirm page.
                        mView?.onQrCodeReadSuc(qrCode)
                    } else {
                        mView?.onQrCodeReadFail(mData.errorDesc ?: "二维码已失效，请刷新后重新扫描")
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Errors fail like a refused reply: the exception's message, or the fixed
                    // message when there is none.
                    mView?.onQrCodeReadFail(e.message ?: "二维码已失效，请刷新后重新扫描")
                }
            }).also { addSubscribe(it) }
    }
}
