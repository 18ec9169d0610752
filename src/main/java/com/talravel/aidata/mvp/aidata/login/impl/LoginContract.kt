/*
 * Pairs a login view with its presenter. The presenter takes phone and code input or asks for
 * trial and team state. The view methods are the screens and states it can route to afterwards.
 */
package com.talravel.aidata.mvp.aidata.login.impl

import com.talravel.aidata.common.frame.base.BaseContract

/**
 * 登录Contract：短信验证码登录，登录后按团队、试用和权限状态决定去向
 */
interface LoginContract {
    interface View : BaseContract.BaseView {
        fun startInvalidAccountActivity()

        fun startHomeActivity()

        fun showOpenTrialView()

        /**
         * 团队（或试用团队）已到期
         */
        fun showTeamExpiredView()

        /**
         * 已存在团队但团队信息不完整：已使用过试用版
         */
        fun showAlreadyUseTrialVersionView()

        fun onRepeatApplyTrial()

        /**
         * Receives whether the trial function is enabled.
         */
        fun onTrialFunctionStateChanged(enableTrial: Boolean)

        /**
         * 试用申请状态：0 审核中，1 通过，2 未通过；可能为空
         */
        fun showTrialCheckState(status: Int?)

        fun showTrialSuccessView()

        fun onLoginSuccess()
    }

    interface Presenter<T : View> : BaseContract.BasePresenter<T> {
        fun login(phone: String, code: String)

        fun getTrialFunctionState()

        fun getUserTeamInfo()

        fun getMessageCode(phone: String)
    }
}
