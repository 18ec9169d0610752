/*
 * MVP contract for a host's real-time live list. The presenter loads groups, fetches lives and
 * stores rank settings, and the view receives new or appended live beans or an error.
 */
package com.talravel.aidata.mvp.aidata.monitor.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.home.model.TypeGroupBean
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseLiveBean

interface MonitorTiktokHostRealTimeLiveContract {
    interface Presenter<T> : BaseContract.BasePresenter<T> {

        fun getTiktokGroup()
        fun getLiveList(pullToRefresh: Boolean = true)
        /**
         * rank and rankType are both Strings here.
         */
        fun setRank(rank: String, rankType: String)

    }

    interface View : BaseContract.BaseView {

        fun onGetTiktokGroupSuc(bean: TypeGroupBean?)
        /**
         * Unlike most sibling contracts, these callbacks take a MutableList.
         */
        fun onAddListResult(data: MutableList<TiktokBaseLiveBean>?, isLastPage: Boolean)

        fun onNewListResult(data: MutableList<TiktokBaseLiveBean>?, isLastPage: Boolean)

        fun onListResultNextError()

        fun onListResultEmptyError()

    }
}
