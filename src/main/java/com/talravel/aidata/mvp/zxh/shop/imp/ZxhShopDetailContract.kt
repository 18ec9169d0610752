/*
 * Declares the view/presenter pair for shop details: getShopDetailInfo requests a shop by id, and
 * onGetShopDetailInfo receives a result that may be null.
 */
package com.talravel.aidata.mvp.zxh.shop.imp

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.zxh.shop.model.ZxhShopDetailInfoBean

interface ZxhShopDetailContract {

    interface View : BaseContract.BaseView {
        fun onGetShopDetailInfo(bean: ZxhShopDetailInfoBean?)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getShopDetailInfo(shopId: String)
    }
}
