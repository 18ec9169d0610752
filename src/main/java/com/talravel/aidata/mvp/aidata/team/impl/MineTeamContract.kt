/*
 * A Presenter loads members by query type and sends invite requests, and the View has a success
 * callback and an error callback for each.
 */
package com.talravel.aidata.mvp.aidata.team.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.team.model.MemberInfoBean

interface MineTeamContract {
    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getMemberList(queryType: String)

        fun postInviteRequest(type: String, userId: String)
    }

    interface View : BaseContract.BaseView {
        fun onGetMemberSuccess(resultList: List<MemberInfoBean>?)
        fun onGetMemberError(errorDesc: String? = null)
        /**
         * Takes the same type and userId as postInviteRequest, so the View can update that
         * member's row.
         */
        fun onPostInviteSuccess(type: String, userId: String)
        fun onPostInviteError(errorDesc: String? = null)
    }
}
