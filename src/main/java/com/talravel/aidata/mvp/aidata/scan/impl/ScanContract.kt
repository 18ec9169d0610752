package com.talravel.aidata.mvp.aidata.scan.impl

import com.talravel.aidata.common.frame.base.BaseContract

interface ScanContract {

    interface View : BaseContract.BaseView {
        /**
         * The scanned code is a valid, unused login code of the web client.
         */
        fun onQrCodeReadSuc(qrCode: String)

        fun onQrCodeReadFail(message: String)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun qrCodeRead(qrCode: String)
    }
}
