/*
 * Declares the View and Presenter for a list of MonitorTiktokGoodsBean. Besides the list, rank and
 * group calls shared with the other monitor contracts, the view also receives a single Int count.
 */
package com.talravel.aidata.mvp.aidata.monitor.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.home.model.TypeGroupBean
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean

interface MonitorTiktokShopGoodsDetailContract {
    
    interface View : BaseContract.BaseView {
        fun onListResultEmptyError()
        fun onListResultNextError()
        /**
         * Each list callback pairs a nullable list with the noMore flag, so the view must handle a
         * null list alongside the flag.
         */
        fun onAddListResult(data: MutableList<MonitorTiktokGoodsBean>?, noMore: Boolean)
        fun onNewListResult(data: MutableList<MonitorTiktokGoodsBean>?, noMore: Boolean)
        fun onGetTiktokGroupSuc(bean: TypeGroupBean?)
        fun onGetMonitorTiktokShopNumberSuc(number: Int)
    }
    
    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getGoodsList(showLoading:Boolean=true)
        fun setRank(field: String, type: String)
        fun getTiktokGroup()
    }
}
