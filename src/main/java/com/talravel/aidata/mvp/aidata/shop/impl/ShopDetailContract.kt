/*
 * Declares the contract for a shop detail screen. The presenter loads paged goods with string
 * parameters, loads shop info, activates a shop and checks its status by id, initialises team
 * monitor numbers and adds the shop to groups. The view gets paired success and error callbacks
 * for goods, info, follow and activation, plus a Boolean status result.
 */
package com.talravel.aidata.mvp.aidata.shop.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.aidata.shop.model.ShopInfoBean

import java.util.ArrayList
import java.util.HashMap

interface ShopDetailContract {

    interface View: BaseContract.BaseView {

        fun onGetGoodsDataSuccess(pageNo: Int?, result: List<HomeMainGoodsBean>?)

        fun onGetGoodsDataError(pageNo: Int?, errorDesc: String? = null)

        /**
         * Unlike most results in these contracts, result here is non-null, so a missing
         * ShopInfoBean cannot be passed to this callback.
         */
        fun onGetInfoSuccess(result: ShopInfoBean)

        fun onGetInfoError(errorDesc: String? = null)

        /**
         * The Boolean passes the follow state back to the view on success.
         */
        fun onFollowShopSuccess(isFollow: Boolean)

        fun onFollowShopError(errorDesc: String? = null)

        fun onActivateShopSuccess()

        fun onActivateShopError(errorDesc: String? = null)

        fun onShopStatusSuccess(result: Boolean)
    }

    interface Presenter<T>: BaseContract.BasePresenter<T> {

        fun getGoodsData(params: HashMap<String, String>)

        fun getShopInfo(shopId: String)

        fun setActivate(shopId: String)

        fun checkShopStatus(id: String)

        fun initTeamMonitorNumber(shopId: String)

        fun addIntoGroup(shopId: String,groupIds:ArrayList<String>)
    }
}
