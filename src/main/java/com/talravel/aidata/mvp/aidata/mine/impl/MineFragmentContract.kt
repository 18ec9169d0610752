/*
 * Defines the MVP contract for one screen: the presenter's four load methods return nothing, so
 * results come back only through the view's two declared callbacks.
 */
package com.talravel.aidata.mvp.aidata.mine.impl

import com.talravel.aidata.base.BaseContract
import com.talravel.aidata.mvp.aidata.shop.model.MonitorCountBean

interface MineFragmentContract {
    interface View : BaseContract.BaseView {
        fun onGetMonitorSuccess(result: MonitorCountBean?)
        fun setTeamName(spTeamName: String?)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun initTeamMonitorNumber()

        fun initUserInfo()

        fun getMemberList()

        fun getTeamInfo()
    }
}
