/*
 * Declares the view and presenter pair for loading a shop's info by its id; the view may receive a
 * null bean.
 */
package com.talravel.aidata.mvp.tiktok.shop.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.tiktok.shop.model.TiktokShopInfoBean

interface ShopDetailMainContract{
    interface View: BaseContract.BaseView{
        fun onGetShopInfo(bean: TiktokShopInfoBean?)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T>{
        fun getShopInfo(shopId: String)

    }
}
