/*
 * getItemSkuOnStock takes an item id and a type string. The view's only callback receives a
 * nullable list of GoodsSkuTrendBean, and there is no error callback.
 */
package com.talravel.aidata.mvp.aidata.goods.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.goods.model.GoodsSkuTrendBean

interface GoodsSellDetailContract {

    interface View : BaseContract.BaseView {
        fun onGetItemSkuOnStockSuc(result: List<GoodsSkuTrendBean>?)

    }

    interface Presenter<V> : BaseContract.BasePresenter<V> {
        fun getItemSkuOnStock(itemId: String, type: String)
    }
}
