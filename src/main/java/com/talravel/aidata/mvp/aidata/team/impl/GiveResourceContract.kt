/*
 * Pairs a Presenter that checks a user's resources, searches team members and transfers resources
 * with a View that receives each result. The search and transfer callbacks take the same resType
 * and targetName as their requests, so a View can match a result to its request.
 */
package com.talravel.aidata.mvp.aidata.team.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.team.model.TeamManageMemberBean
import com.talravel.aidata.mvp.aidata.team.model.UserResourceBean

import java.util.ArrayList

import okhttp3.RequestBody

interface GiveResourceContract {
    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun checkUserResource(userId: String)

        fun searchTeamMember(resType: String)

        fun transUserResource(
            requestBody: RequestBody,
            resType: String,
            targetName: String
        )

    }

    interface View : BaseContract.BaseView {
        fun onSearchTeamMember(resType: String, result: ArrayList<TeamManageMemberBean>?)

        fun onGetUserResourceSuc(bean: UserResourceBean?)

        fun onTransResourceSuc(resType: String, targetName: String)

    }
}
