/*
 * Declares the view callbacks and presenter calls shared by the monitor dialog, its presenter and
 * both result subscribers.
 */
package com.talravel.aidata.base.monitor

import com.talravel.aidata.common.frame.base.BaseContract

class CommonMonitorContract {

    interface View : BaseContract.BaseView {
        /**
         * isShield is the monitored state after the call: true after a successful monitor, false
         * after a successful cancel.
         */
        fun onMonitorSuc(type: String, sourceType: Int, id: String, isShield: Boolean)

        fun onMonitorFail(
            type: String,
            sourceType: Int,
            id: String?,
            isShield: Boolean,
            errorDesc: String?
        )
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun monitor(type: String, sourceType: Int, id: String)

        fun cancelMonitor(type: String, sourceType: Int, id: String)
    }

}
