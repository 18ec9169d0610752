/*
 * An empty MVP contract whose View and Presenter only inherit the members of the base contract.
 */
package com.talravel.aidata.mvp.zxh.monitor.impl

import com.talravel.aidata.common.frame.base.BaseContract

class ZxhMonitorBaseContract {
    interface View : BaseContract.BaseView {

    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {

    }
}
