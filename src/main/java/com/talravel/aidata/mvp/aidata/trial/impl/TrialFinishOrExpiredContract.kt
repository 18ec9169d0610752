/*
 * Defines the roles for the finished-or-expired trial screen: the presenter quits the team or logs
 * out, and the view shows those results and the team info.
 */
package com.talravel.aidata.mvp.aidata.trial.impl

import com.talravel.aidata.common.frame.base.BaseContract

interface TrialFinishOrExpiredContract {

    interface View : BaseContract.BaseView {

        fun quitTeamSuccess()

        fun onLogoutSuccess()

        fun onLogoutError(desc: String? = null)

        fun showTeamInfo(isSuperTube: Boolean)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun quitTeam()

        fun logout()
    }

}
