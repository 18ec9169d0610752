/*
 * MVP contract for a monitored Tiktok shop list. The presenter loads groups and fetches shops, and
 * the view gets a new or appended page with a last-page flag, or an error.
 */
package com.talravel.aidata.mvp.aidata.monitor.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.home.model.TypeGroupBean
import com.talravel.aidata.mvp.tiktok.search.model.TiktokBaseShopBean

interface MonitorTiktokShopContract {
    interface Presenter<T> : BaseContract.BasePresenter<T> {

        fun getTiktokGroup()
        /**
         * A bare call passes pullToRefresh as true. There is no rank setter here.
         */
        fun getShopList(pullToRefresh: Boolean = true)

    }

    interface View : BaseContract.BaseView {

        fun onGetTiktokGroupSuc(bean: TypeGroupBean?)

        /**
         * Both list callbacks take a nullable MutableList of shop beans.
         */
        fun onAddListResult(data: MutableList<TiktokBaseShopBean>?, isLastPage: Boolean)

        fun onNewListResult(data: MutableList<TiktokBaseShopBean>?, isLastPage: Boolean)

        fun onListResultNextError()

        fun onListResultEmptyError()

    }
}
