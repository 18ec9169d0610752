/*
 * MVP contract for a goods monitor screen. The presenter requests paged goods data, team groups
 * and monitored goods, cancels a collect by shop id or adds a shop to groups. The view gets each
 * outcome back through success and error callbacks, and the list callbacks return the requested
 * pageNum.
 */
package com.talravel.aidata.mvp.aidata.monitor.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.aidata.home.model.TypeGroupBean

interface GoodsMonitorContract {

    interface Presenter<T> : BaseContract.BasePresenter<T> {

        fun getGoodsData(pageNum: Int, paramsMap: Map<String, Any>)

        fun getTeamList()

        fun getTeamGoodsMonitors()

        fun cancelCollectTeamTaoBaoGoods(shopId: String)

        /**
         * One shopId may be added to several groups in one call.
         */
        fun addIntoGroup(shopId: String, groupIds: ArrayList<String>)
    }

    interface View : BaseContract.BaseView {

        /**
         * errorDesc defaults to null, so callers may leave it out.
         */
        fun onGetGoodsListError(pageNum: Int, errorDesc: String? = null)

        /**
         * resultList is nullable, so the view must handle a missing list as well as an empty one.
         */
        fun onGetGoodsListSuccess(pageNum: Int, resultList: List<HomeMainGoodsBean>?)

        fun onGetShopGroupSuc(bean: TypeGroupBean?)

        fun onGetShopGroupFail(errorDesc: String?)
        //取消关注
        fun cancelCollectTeamTaoBaoGoods(itemId: String)
        //监控数量
        fun onNumSuc(result: Int?)

        /** Collect and cancel-collect results, for the pages that react to them. */
        fun cancelCollectSuccess(itemId: String) {}

        /**
         * Like the other collect callbacks, this has an empty default body, so views override only
         * the ones they need.
         */
        fun cancelCollectError(itemId: String, errorDesc: String?) {}

        fun collectSuccess(itemId: String) {}

        fun collectError(itemId: String, errorDesc: String?) {}
    }
}
