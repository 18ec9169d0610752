/*
 * Pairs a filter-info request that takes no arguments with a view callback that carries no data.
 */
package com.talravel.aidata.mvp.aidata.shop.impl

import com.talravel.aidata.common.frame.base.BaseContract

interface FabricShopDetailFilterContract {

    interface View: BaseContract.BaseView {

        fun onGetShopFilterSuccess()
    }

    interface Presenter<T>: BaseContract.BasePresenter<T> {

        fun getFilterInfo()
    }
}
