/*
 * Declares an empty view and presenter pair that add nothing to the BaseContract interfaces they
 * extend.
 */
package com.talravel.aidata.mvp.aidata.choosehelper.impl

import com.talravel.aidata.common.frame.base.BaseContract

interface ChooseHelperCustomerSubBeforePageContract {
    interface View : BaseContract.BaseView {

    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {

    }
}
