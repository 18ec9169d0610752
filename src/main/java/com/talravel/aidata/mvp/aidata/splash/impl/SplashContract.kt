/*
 * Declares the view and presenter roles for the splash screen. The presenter's token refresh and
 * team check both take the start time. The view then opens home or the retry screen, or shows a
 * trial state.
 */
package com.talravel.aidata.mvp.aidata.splash.impl

import com.talravel.aidata.common.frame.base.BaseContract

/**
 * 欢迎页Contract
 */
interface SplashContract {
    interface View : BaseContract.BaseView{
        fun startHomeActivity()

        fun startErrorRetryActivity()

        fun showOpenTrialView()

        /**
         * The status is nullable, so the view has to handle a missing state.
         */
        fun showTrialCheckState(status: Int?)

        fun showTrialSuccessView()

    }

    interface Presenter<T : View> : BaseContract.BasePresenter<T>{
        fun refreshToken(startTime: Long)

        fun existTeam(startTime: Long)

        fun getTrialFunctionState()

        fun checkAccountAuth()
    }

}
