/*
 * Declares the team page: the presenter fetches team quota and data services, and the view shows
 * quota items, authorization records and an expiry date.
 */
package com.talravel.aidata.mvp.aidata.mine.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.mine.model.AllAuthInfoBean
import com.talravel.aidata.mvp.aidata.mine.model.TeamQuotaBean

interface MineTeamContract {
    interface View : BaseContract.BaseView {
        fun showTeamQuota(list: MutableList<TeamQuotaBean.Item>)

        fun showDataService(list: MutableList<AllAuthInfoBean>)

        /**
         * The expiry date reaches the view as a String, not as a date type.
         */
        fun showExpireDateTime(date: String)
    }

    interface Presenter<T : View> : BaseContract.BasePresenter<T> {

        fun getTeamQuota()

        /**
         * signStatus is a plain Int that is passed through to the data-service request.
         */
        fun getDataService(signStatus: Int)
    }
}
