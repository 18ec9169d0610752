/*
 * Stores team membership details from a successful team info response in user preferences, where
 * other screens read them; a failed response writes nothing.
 */
package com.talravel.aidata.mvp.aidata.home.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.mvp.aidata.home.impl.HomeContract
import com.talravel.aidata.mvp.aidata.home.model.TeamInfoBean

class TeamInfoSubscriber(view: HomeContract.View?)
    : BaseSubscriber<BaseResponse<TeamInfoBean>>(view) {

    override fun onSuccess(mData: BaseResponse<TeamInfoBean>) {
        // Each value missing from the result is stored as an empty string, which overwrites
        // whatever was saved before.
        if (mData.success == true) {
            val teamNameStr = mData.result?.teamName ?: ""
            val teamIdStr = mData.result?.teamId ?: ""
            val memberType = mData.result?.memberType ?: ""

            var spTeamName by SpUserInfoUtils("teamName", "")
            spTeamName = teamNameStr

            var spTeamId by SpUserInfoUtils("teamId", "")
            spTeamId = teamIdStr

            var spMemberType by SpUserInfoUtils("memberType", "")
            spMemberType = memberType

            // The department title is stored under department_NAME and the team creation time
            // under department_create_time, so code that reads them must use these exact key
            // names.
            var departmentName by SpUserInfoUtils("department_NAME", "")
            departmentName = mData.result?.department?.title ?: ""
            var departmentId by SpUserInfoUtils("departmentId", "")
            departmentId = mData.result?.department?.id ?: ""
            var departmentCreateTime by SpUserInfoUtils("department_create_time", "")
            departmentCreateTime = mData.result?.teamCreatedAt ?: ""


        }
    }
}
