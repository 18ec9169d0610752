/*
 * Pairs a presenter that fetches a customer count with a view told whether any customer exists and
 * how many.
 */
package com.talravel.aidata.mvp.aidata.choosehelper.impl

import com.talravel.aidata.common.frame.base.BaseContract

interface ChooseHelperMainContract {
    interface View : BaseContract.BaseView {
        /**
         * count goes with hasCustomer, so the view receives both at once.
         */
        fun onUserCustomerChanged(hasCustomer: Boolean, count: Int)
        fun showFindItem(count: Int)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getCustomerCount()
    }
}
