/*
 * The Presenter searches and filters members, freezes users, changes roles and departments, hands
 * over super-admin rights, removes users, exits the team with a code and fetches a member summary.
 * The View declares a callback for each of these results. Several success callbacks take the same
 * arguments as their request, such as freezeStatus and userId, so the View can update the affected
 * member directly.
 */
package com.talravel.aidata.mvp.aidata.team.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.login.model.DepartmentBean
import com.talravel.aidata.mvp.aidata.team.model.TeamManageMemberBean
import com.talravel.aidata.mvp.aidata.team.model.TeamStatusBean

import java.util.ArrayList

interface TeamManageContract {
    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun searchTeamMemberAll()

        fun searchTeamMember(
            keyWords: String,
            departmentId: String,
            memberType: String,
            freezeStatus: String,
            isShowLoading: Boolean
        )

        fun updateUserFreezeStatus(freezeStatus: String, userId: String)

        fun editMemberRole(userId: String, targetType: String)

        fun getDepartmentList()

        fun updateUserDepartment(departmentName: String, departmentId: String, userId: String)

        fun transSuperManagerAuth(newSuperAdminId: String)

        fun removeTeamUser(userId: String)

        fun sendQuitCode()

        fun exitTeam(code: String)

        fun getMemberSummary()

    }

    interface View : BaseContract.BaseView {
        fun onSearchTeamMemberSuc(result: ArrayList<TeamManageMemberBean>?, isShowLoading: Boolean)

        /**
         * Unlike onSearchTeamMemberSuc, this callback takes a non-null, mutable list.
         */
        fun onSearchTeamMemberAllSuc(result: MutableList<TeamManageMemberBean>)

        fun onSearchTeamMemberError(errorDesc: String?)

        fun onUpdateUserFreezeStatusSuc(freezeStatus: String, userId: String)

        fun onEditMemberRoleSuc(userId: String, targetType: String)

        fun onGetDepartmentsList(result: ArrayList<DepartmentBean>?)

        fun onUpdateUserDepartmentSuc(departmentName: String, departmentId: String, userId: String)

        fun onTransSuperManagerAuthSuc()

        fun onLogoutSuccess()

        fun onLogoutError(error: String? = null)

        fun removeTeamUserSuccess()

        fun onSummarySuc(bean: TeamStatusBean?)

    }
}
