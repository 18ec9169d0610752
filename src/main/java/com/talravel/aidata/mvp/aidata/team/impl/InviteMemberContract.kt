/*
 * The Presenter requests a team's invite link, and the View receives either the link string or an
 * error whose description may be absent.
 */
package com.talravel.aidata.mvp.aidata.team.impl

import com.talravel.aidata.common.frame.base.BaseContract

interface InviteMemberContract {
    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getInviteLink(teamId: String)
    }

    interface View : BaseContract.BaseView {
        fun onGetLinkSuccess(result: String)
        fun onGetLinkError(errorDesc: String? = null)
    }
}
