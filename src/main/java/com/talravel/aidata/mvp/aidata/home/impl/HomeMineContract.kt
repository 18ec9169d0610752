/*
 * Declares a presenter that takes a query type for a member list. Its view adds no callbacks
 * beyond BaseView.
 */
package com.talravel.aidata.mvp.aidata.home.impl

import com.talravel.aidata.common.frame.base.BaseContract

interface HomeMineContract {
    interface View : BaseContract.BaseView {
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getMemberList(queryType: String)
    }
}
