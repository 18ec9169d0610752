/*
 * Contract for a paged goods list for one customer: the presenter loads a first page by type and
 * customer, then more pages, applies filters, and selects or unselects items.
 */
package com.talravel.aidata.mvp.aidata.choosehelper.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.choosehelper.model.ChooseGoodsItemListBean

interface ChooseHelperCustomerSubBeforeContract {
    interface View : BaseContract.BaseView {
        fun onListResultEmptyError()
        fun onListResultNextError()
        /**
         * Only this first-page callback carries resultCount; both list callbacks carry hasNotMore
         * and a nullable list.
         */
        fun onNewListResult(list: ArrayList<ChooseGoodsItemListBean>?, hasNotMore: Boolean, resultCount: Int)
        fun onAddListResult(list: ArrayList<ChooseGoodsItemListBean>?, hasNotMore: Boolean)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getFirstCustomerGoodsList(type: String?, customerId: String?)
        /**
         * Carries no type or customer id; the next page comes from query state the presenter
         * already holds.
         */
        fun getNextCustomerGoodsList()
        fun updateGoodsFilterMap(filterMap: HashMap<String, String>)
        /**
         * Both selection calls take a page type here, unlike the sibling today-list contract.
         */
        fun selectionItem(mCustomerId: String, itemId: String, customerName: String, mPageType: String)
        fun cancelSelectionItem(mCustomerId: String, itemId: String, pageType: String)
    }
}
