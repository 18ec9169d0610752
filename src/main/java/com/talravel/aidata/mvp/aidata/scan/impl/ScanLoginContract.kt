/*
 * Confirm step of scan login: confirmLogin sends the code, and the view hears success or a failure
 * message.
 */
package com.talravel.aidata.mvp.aidata.scan.impl

import com.talravel.aidata.common.frame.base.BaseContract

interface ScanLoginContract {

    interface View : BaseContract.BaseView {
        fun onConfirmLoginSuc()

        fun onConfirmLoginFail(message: String)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun confirmLogin(qrCode: String)
    }
}
