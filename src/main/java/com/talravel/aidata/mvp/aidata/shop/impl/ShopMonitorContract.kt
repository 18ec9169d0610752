/*
 * Declares the contract for a shop monitor list. The presenter loads shop groups, monitor counts
 * and a paged, filtered shop list, and the view gets success or error callbacks for each.
 * getMonitorShopList requires the dates, pageNo and isTypeChange; pageSize defaults to 20, the
 * name, rank and type filters default to null, and otherParams defaults to an empty map.
 */
package com.talravel.aidata.mvp.aidata.shop.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.home.model.TypeGroupBean
import com.talravel.aidata.mvp.aidata.shop.model.MonitorCountBean
import com.talravel.aidata.mvp.aidata.shop.model.ShopMonitorItemBean


interface ShopMonitorContract {

    interface View: BaseContract.BaseView {

        fun onGetGroupDataError(errorDesc: String? = null)
        /**
         * resultList is non-null, and count defaults to 0 when the caller omits it.
         */
        fun onShopListSuccess(pageNo: Int, resultList: kotlin.collections.List<ShopMonitorItemBean>, count:Int=0)
        fun onShopListError(pageNo: Int, errorDesc: String?)
        /**
         * This is kept apart from onShopListError and carries only the page number, with no
         * description.
         */
        fun onShopListSystemError(pageNo: Int)
        fun onGetMonitorSuccess(result: MonitorCountBean?)
        fun onGetShopGroupSuc(list: TypeGroupBean?)
        fun onGetMonitorError()
    }

    interface Presenter<T>: BaseContract.BasePresenter<T> {

        fun getShopGroup()
        /**
         * 获取监控列表
         */
        fun getMonitorShopList(startDate: String, endDate:String, pageSize: Int=20, pageNo:Int, shopLikeName:String? = null, rankStatus: String? = null, shopType: String? = null, isTypeChange: Int, otherParams: Map<String, Any> = emptyMap<String, Any>())
        fun initTeamMonitorNumber(isRefreshView:Boolean=true)

    }
}
