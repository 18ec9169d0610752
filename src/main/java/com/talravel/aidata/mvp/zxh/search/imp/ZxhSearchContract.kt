/*
 * Pairs empty presenter and view interfaces that only inherit the base contract types.
 */
package com.talravel.aidata.mvp.zxh.search.imp

import com.talravel.aidata.common.frame.base.BaseContract

interface ZxhSearchContract {
    interface Presenter<T> : BaseContract.BasePresenter<T> {

    }

    interface View : BaseContract.BaseView {

    }
}
