/*
 * Declares the roles for the trial-opening screen. The presenter submits the trial application,
 * reads whether the trial function is enabled, and logs out. The view receives each outcome
 * through its callbacks.
 */
package com.talravel.aidata.mvp.aidata.trial.impl

import com.talravel.aidata.common.frame.base.BaseContract

interface OpenTrialContract {

    interface View : BaseContract.BaseView {

        fun openTrialSuccess()

        fun onTrialFunctionStateChanged(functionState: Boolean)

        fun onTrialFunctionDisable()

        fun showTrialApplyingState()

        fun showAlreadyUseTrialVersionView()

        fun onLogoutSuccess()

        /**
         * desc defaults to null, so a logout failure can be reported without a message.
         */
        fun onLogoutError(desc: String? = null)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun requestOpenTrial(
            username: String,
            companyName: String,
            province: String,
            city: String,
            area: String,
            companyLocation: String,
            selectIndustryList: List<String>,
            selectDataSource: List<String>
        )

        fun getTrialFunctionState()

        fun logout(silence: Boolean = false)
    }

}
