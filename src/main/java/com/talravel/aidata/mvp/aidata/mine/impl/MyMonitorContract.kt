/*
 * Defines the MVP contract for a monitor screen: presenter calls return nothing, and results come
 * back through view callbacks, most of which carry the page number or shop id of the request they
 * answer.
 */
package com.talravel.aidata.mvp.aidata.mine.impl

import com.talravel.aidata.base.BaseContract
import com.talravel.aidata.mvp.aidata.home.model.TeamGroupBean
import com.talravel.aidata.mvp.aidata.home.model.TypeGroupBean
import com.talravel.aidata.mvp.aidata.mine.model.MonitorBean

import java.util.ArrayList

interface MyMonitorContract {
    interface View : BaseContract.BaseView {
        fun onGetShopGroupSuc(bean: TypeGroupBean?)
        fun onGetShopGroupFail(bean: TypeGroupBean?)
        /**
         * This overload is told apart from the TypeGroupBean version only by its parameter list,
         * so an implementer must override both.
         */
        fun onGetShopGroupSuc(shopId: String?, list: ArrayList<TeamGroupBean>?)

        fun onGetMonitorSuc(pageNo: Int, list: ArrayList<MonitorBean>?)
        fun onGetMonitorFail(pageNo: Int, list: ArrayList<MonitorBean>?)

        fun onCancelTeamMonitorSuccess(shopId: String?, result: Boolean)
        fun onAddMonitorSuccess(shopId: String?, result: Boolean)
        fun onAddMonitorError(errorDesc: String?)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getShopGroup()

        fun getRecommendGroup(shopId: String?)

        fun teamFollowCancel(shopId: String?)

        fun addMonitor(shopId: String?, isAdd: Boolean)

        fun addIntoGroup(shopId: String?, groupIds: ArrayList<String>?)

        /**
         * Callers may omit isShowLoading and get false; overriding implementations cannot
         * redeclare this default.
         */
        fun getMonitorList(groupId: String?, isShowLoading: Boolean? = false)

        fun sortList(idsList: ArrayList<String>?)
    }
}
