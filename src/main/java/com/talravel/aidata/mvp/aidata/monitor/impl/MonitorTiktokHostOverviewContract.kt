/*
 * MVP contract for a monitored Tiktok host overview list. The presenter loads groups, stores rank
 * settings and fetches hosts, and the view gets new or appended overview beans with a last-page
 * flag, or one of two errors.
 */
package com.talravel.aidata.mvp.aidata.monitor.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.home.model.TypeGroupBean
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorHostOverviewBean

interface MonitorTiktokHostOverviewContract {
    interface Presenter<T> : BaseContract.BasePresenter<T> {

        fun getTiktokGroup()
        fun getHostList(pullToRefresh: Boolean = true)
        /**
         * setRank takes the field and type as Strings.
         */
        fun setRank(field: String, type: String)

    }

    interface View : BaseContract.BaseView {

        fun onGetTiktokGroupSuc(bean: TypeGroupBean?)

        fun onAddListResult(data: List<MonitorHostOverviewBean>?, isLastPage: Boolean)

        fun onNewListResult(data: List<MonitorHostOverviewBean>?, isLastPage: Boolean)

        /**
         * Both error callbacks take no arguments.
         */
        fun onListResultNextError()

        fun onListResultEmptyError()

    }
}
