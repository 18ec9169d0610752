/*
 * Stores the team sharing type, which is requested after initAccountInfo succeeds.
 */
package com.talravel.aidata.mvp.aidata.home.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.mvp.aidata.home.impl.HomeContract
import com.talravel.aidata.mvp.aidata.login.model.TeamSharingSettingBean

class TeamSharingTypeSubscriber(view: HomeContract.View?)
    : BaseSubscriber<BaseResponse<TeamSharingSettingBean>>(view,true) {

    override fun onSuccess(mData: BaseResponse<TeamSharingSettingBean>) {
        // No success check is made: whenever the result or its field is missing, "1" is written
        // and replaces any earlier value.
        var teamSharingType by SpUserInfoUtils("teamSharingType", "1")
        teamSharingType = mData.result?.teamSharingType ?: "1"
    }


}
