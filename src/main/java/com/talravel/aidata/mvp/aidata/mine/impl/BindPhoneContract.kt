/*
 * Declares binding a new phone: the presenter requests a code for a number and binds the number
 * with a code; the view only hears of success.
 */
package com.talravel.aidata.mvp.aidata.mine.impl

import com.talravel.aidata.common.frame.base.BaseContract

interface BindPhoneContract {
    interface View: BaseContract.BaseView {
        fun bindNewSuccess(phone: String)
    }

    interface Presenter<T:View>: BaseContract.BasePresenter<T> {
        fun getBindPhoneCode(phone: String)

        fun bindNewPhone(phone: String, code: String)
    }
}
