/*
 * Empty MVP contract whose view and presenter only inherit the base contract members.
 */
package com.talravel.aidata.mvp.aidata.monitor.impl

import com.talravel.aidata.common.frame.base.BaseContract

interface MonitorTiktokRealTimeContract {
    interface View : BaseContract.BaseView
    interface Presenter<T> : BaseContract.BasePresenter<T>
}
