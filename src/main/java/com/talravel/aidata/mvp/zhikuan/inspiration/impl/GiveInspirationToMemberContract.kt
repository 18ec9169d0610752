/*
 * Defines how an inspiration is given to a team member. searchTeamMember lists candidates for an
 * inspiration, and giveInspirationToMember gives it to a userId. Each request has its own success
 * and error callback on the View, and every error carries a nullable description.
 */
package com.talravel.aidata.mvp.zhikuan.inspiration.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.goodidea.inspiration.model.CooperationMemberBean
import java.util.ArrayList

interface GiveInspirationToMemberContract {

    interface View : BaseContract.BaseView {

        fun giveInspirationToMemberError(errorDesc: String?)

        fun giveInspirationToMemberSuc()

        fun onSearchTeamMemberError(errorDesc: String?)

        /**
         * The list may be null, so callers must handle that case.
         */
        fun onSearchTeamMemberSuc(result: ArrayList<CooperationMemberBean>?)

    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {

        fun giveInspirationToMember(userId: String, inspirationId: String)

        fun searchTeamMember(inspirationId: String)

    }
}
