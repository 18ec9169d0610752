/*
 * Declares a user-info update from a name and a comment, each nullable; the view hears back
 * through either a key-value success or an error.
 */
package com.talravel.aidata.mvp.aidata.mine.impl

import com.talravel.aidata.common.frame.base.BaseContract

interface EditUserInfoContract {
    interface View: BaseContract.BaseView {
        /**
         * errorDesc defaults to null, so an error can be reported with no text.
         */
        fun onUpdateError(errorDesc: String? = null)
        fun onUpdateSuccess(key: String, value: String)
    }

    interface Presenter<T: View> : BaseContract.BasePresenter<T> {
        fun updateUserInfo(name: String?, comment: String?)
    }
}
