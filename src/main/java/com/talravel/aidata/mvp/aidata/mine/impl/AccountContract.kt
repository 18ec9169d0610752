/*
 * Pairs an account view with a presenter typed to that view; neither one adds members of its own.
 */
package com.talravel.aidata.mvp.aidata.mine.impl

import com.talravel.aidata.common.frame.base.BaseContract

interface AccountContract {
    interface View: BaseContract.BaseView{}

    interface Presenter<T: View> : BaseContract.BasePresenter<T>{}
}
