/*
 * Pairs a view that shows the trial application status as a nullable Int with a presenter that
 * refreshes the token, checks that status and logs out.
 */
package com.talravel.aidata.mvp.aidata.trial.impl

import com.talravel.aidata.common.frame.base.BaseContract

interface TrialCheckStateContract {

    interface View : BaseContract.BaseView {

        fun showTrialCheckState(status: Int?)

        fun onLogoutSuccess()

        fun onLogoutError(desc: String? = null)

    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun refreshToken()

        fun checkTrialApplyState()

        fun logout()
    }

}
