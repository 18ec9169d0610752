/*
 * Pairs a team member search view with its presenter; searchTeamMember takes no arguments, and the
 * view gets either a nullable list or a nullable error text.
 */
package com.talravel.aidata.mvp.aidata.group.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.team.model.TeamManageMemberBean
import java.util.ArrayList

interface SelectShareMemberContract {
    interface View : BaseContract.BaseView {
        fun onSearchTeamMemberSuc(result: ArrayList<TeamManageMemberBean>?)

        fun onSearchTeamMemberError(errorDesc: String?)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun searchTeamMember()
    }
}
