/*
 * Declares the contract for loading fabric shop info by shop id. The result is delivered to the
 * view as a nullable FabricShopInfoBean.
 */
package com.talravel.aidata.mvp.aidata.shop.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.shop.model.FabricShopInfoBean

interface FabricShopDetailContract {

    interface View: BaseContract.BaseView {

        /**
         * result is nullable, so the view must handle a missing info object.
         */
        fun onGetShopInfoSuccess(result: FabricShopInfoBean?)
    }

    interface Presenter<T>: BaseContract.BasePresenter<T> {

        /**
         * 获取店铺信息
         */
        fun getShopInfo(shopId: String)
    }
}
