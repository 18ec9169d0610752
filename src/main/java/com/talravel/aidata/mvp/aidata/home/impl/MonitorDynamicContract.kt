/*
 * Declares a presenter call for monitor dynamic data and a view callback that receives a type plus
 * two nullable counts.
 */
package com.talravel.aidata.mvp.aidata.home.impl

import com.talravel.aidata.common.frame.base.BaseContract

interface MonitorDynamicContract {
    interface View : BaseContract.BaseView {
        fun onGetMonitorInfoSuc(type: String, monitorNum: Int?, blogNum: Int?)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getMonitorDynamicData()
    }
}
