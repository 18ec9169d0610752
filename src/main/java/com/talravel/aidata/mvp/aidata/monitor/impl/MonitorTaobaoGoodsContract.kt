/*
 * MVP contract for a monitored Taobao goods list. The presenter loads shop groups, stores a group
 * id and type, prepares its request map and fetches data. The view receives paged goods, the
 * monitor count and group results.
 */
package com.talravel.aidata.mvp.aidata.monitor.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.aidata.home.model.TypeGroupBean

interface MonitorTaobaoGoodsContract {

    interface Presenter<T> : BaseContract.BasePresenter<T> {

        fun getShopGroup()

        fun setGroupId(groupId: String)

        fun initMap()

        /**
         * Both flags default to false; isSwaping is nullable, so implementations must also handle
         * null.
         */
        fun getData(isShowLoading: Boolean = false, isSwaping: Boolean? = false)

        fun setType(type: String)
    }

    interface View : BaseContract.BaseView {

        fun onGetGoodsListSuccess(pageNum: Int, goodsList: ArrayList<HomeMainGoodsBean>?)

        fun onGetGoodsListError(pageNum: Int, messsage: String)

        fun onGetMonitorNumberSuc(number: Int)

        fun onGetShopGroupSuc(bean: TypeGroupBean?)

        /**
         * Unlike GoodsMonitorContract, this failure callback gets a TypeGroupBean instead of an
         * error message.
         */
        fun onGetShopGroupFail(bean: TypeGroupBean?)
    }
}
