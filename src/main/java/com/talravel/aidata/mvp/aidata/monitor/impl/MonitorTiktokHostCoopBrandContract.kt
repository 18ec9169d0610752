/*
 * MVP contract for the brands a monitored Tiktok host works with. The presenter loads groups,
 * stores a rank field and type and fetches the list page by page. The view receives a new list, an
 * appended page or an error.
 */
package com.talravel.aidata.mvp.aidata.monitor.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.home.model.TypeGroupBean
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokCoopBean

interface MonitorTiktokHostCoopBrandContract {
    interface Presenter<T> : BaseContract.BasePresenter<T> {

        fun getTiktokGroup()

        /**
         * A bare call uses pullToRefresh true.
         */
        fun getCoopList(pullToRefresh: Boolean = true)
        fun setRank(field: String, type: String)

    }

    interface View : BaseContract.BaseView {

        fun onGetTiktokGroupSuc(bean: TypeGroupBean?)

        /**
         * isLastPage tells the view whether more pages can follow.
         */
        fun onAddListResult(data: List<MonitorTiktokCoopBean>?, isLastPage: Boolean)

        fun onNewListResult(data: List<MonitorTiktokCoopBean>?, isLastPage: Boolean)

        fun onListResultNextError()

        fun onListResultEmptyError()
    }
}
