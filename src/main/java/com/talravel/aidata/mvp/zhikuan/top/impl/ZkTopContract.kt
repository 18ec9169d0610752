/*
 * Defines an empty view and presenter pair that adds nothing to the base contract types.
 */
package com.talravel.aidata.mvp.zhikuan.top.impl

import com.talravel.aidata.common.frame.base.BaseContract

interface ZkTopContract {
    interface View : BaseContract.BaseView {
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
    }
}
