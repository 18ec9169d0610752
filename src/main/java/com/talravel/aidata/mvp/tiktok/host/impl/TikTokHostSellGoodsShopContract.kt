/*
 * Declares a shop-list request, getShopList, for the presenter and a matching view callback,
 * onGetShopList, that receives HostCoopShopBean results.
 */
package com.talravel.aidata.mvp.tiktok.host.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.tiktok.host.model.HostCoopShopBean

interface TikTokHostSellGoodsShopContract {

    interface View : BaseContract.BaseView {

        /**
         * resultList is nullable, so implementations must handle null as well as empty.
         */
        fun onGetShopList(resultList: List<HostCoopShopBean>?)

    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {

        fun getShopList()

    }

}
