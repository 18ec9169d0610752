/*
 * Declares the view and presenter roles for the authorization-error screen: retry the check, then
 * open home.
 */
package com.talravel.aidata.mvp.aidata.splash.impl

import com.talravel.aidata.common.frame.base.BaseContract

interface AuthCheckErrorContract {
    interface View : BaseContract.BaseView {
        fun startHomeActivity()
    }

    interface Presenter<T : View> : BaseContract.BasePresenter<T> {
        fun checkAccountAuth()
    }
}
