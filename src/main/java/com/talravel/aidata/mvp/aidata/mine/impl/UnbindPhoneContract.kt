/*
 * Declares changing the old phone: the presenter requests a code for a number and submits the
 * number with a code; on success the view is sent on through jumpToNext.
 */
package com.talravel.aidata.mvp.aidata.mine.impl

import com.talravel.aidata.common.frame.base.BaseContract

interface UnbindPhoneContract {
    interface View: BaseContract.BaseView {
        fun jumpToNext()
    }

    interface Presenter<T:View>:BaseContract.BasePresenter<T> {
        fun getChangePhoneCode(phone: String)

        fun changeOldPhone(phone: String, code: String)
    }
}
