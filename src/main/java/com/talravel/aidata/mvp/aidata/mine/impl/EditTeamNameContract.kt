/*
 * Declares view callbacks for renaming a team, one for success and one with a failure message; the
 * presenter adds no request.
 */
package com.talravel.aidata.mvp.aidata.mine.impl

import com.talravel.aidata.common.frame.base.BaseContract

interface EditTeamNameContract {

    interface View : BaseContract.BaseView {
        fun modifyTeamNameSuccess()
        fun modifyTeamNameFailed(message: String)
    }

    interface Presenter<T : View> : BaseContract.BasePresenter<T>

}
