/*
 * Declares the shop-monitoring list: the presenter loads shop groups, loads the monitor list of
 * one group and cancels a team follow for a shop. The view gets a success and a failure callback
 * for the group and list loads, and a result for each cancel.
 */
package com.talravel.aidata.mvp.aidata.mine.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.home.model.TypeGroupBean
import com.talravel.aidata.mvp.aidata.mine.model.MonitorBean

interface MonitorShopContract {
    interface View : BaseContract.BaseView {
        fun onAddMonitorError(errorDesc: String?)

        /**
         * Carries the shopId with the result flag, so the view knows which shop the result is for.
         */
        fun onCancelTeamMonitorSuccess(shopId: String, result: Boolean)

        fun onGetShopGroupSuc(bean: TypeGroupBean?)

        fun onGetShopGroupFail(bean: TypeGroupBean?)

        fun onGetMonitorSuc(pageNo: Int, list: ArrayList<MonitorBean>?)

        /**
         * The failure form still passes pageNo and a nullable list, just as the success form does.
         */
        fun onGetMonitorFail(pageNo: Int, list: ArrayList<MonitorBean>?)
    }

    interface Presenter<T : View> : BaseContract.BasePresenter<T> {

        fun getShopGroup()

        /**
         * isShowLoading is a nullable Boolean that defaults to false, so null is also accepted.
         */
        fun getMonitorList(groupId: String, isShowLoading: Boolean? = false)

        fun teamFollowCancel(shopId: String)
    }

}
