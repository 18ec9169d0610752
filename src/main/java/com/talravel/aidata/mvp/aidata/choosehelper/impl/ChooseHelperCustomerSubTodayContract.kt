/*
 * Contract for a paged goods list for one customer, with filters and item selection; it matches
 * the before-list contract except that selections take no page type.
 */
package com.talravel.aidata.mvp.aidata.choosehelper.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.choosehelper.model.ChooseGoodsItemListBean

interface ChooseHelperCustomerSubTodayContract {
    interface View : BaseContract.BaseView {
        fun onListResultEmptyError()
        fun onListResultNextError()
        /**
         * resultCount comes only with the first page; later pages arrive through onAddListResult
         * with hasNotMore alone.
         */
        fun onNewListResult(list: ArrayList<ChooseGoodsItemListBean>?, hasNotMore: Boolean, resultCount: Int)
        fun onAddListResult(list: ArrayList<ChooseGoodsItemListBean>?, hasNotMore: Boolean)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getFirstCustomerGoodsList(type: String?, customerId: String?)
        /**
         * Takes no arguments, so it relies on query state the presenter already holds.
         */
        fun getNextCustomerGoodsList()
        fun updateGoodsFilterMap(filterMap: HashMap<String, String>)
        /**
         * customerName is passed only when selecting; cancelling needs just the customer and item
         * ids.
         */
        fun selectionItem(mCustomerId: String, itemId: String, customerName: String)
        fun cancelSelectionItem(mCustomerId: String, itemId: String)
    }
}
