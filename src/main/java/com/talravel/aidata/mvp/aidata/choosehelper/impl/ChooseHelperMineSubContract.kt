/*
 * Contract for the user's paged goods list: the presenter loads pages by type and subtype, sets or
 * updates filters, fetches the customers an item can be selected for, and selects or unselects
 * items.
 */
package com.talravel.aidata.mvp.aidata.choosehelper.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.choosehelper.model.ChooseGoodsItemListBean
import com.talravel.aidata.mvp.aidata.choosehelper.model.ChooseSelectionCustomerBean

interface ChooseHelperMineSubContract {
    interface View : BaseContract.BaseView {
        fun onListResultEmptyError()
        fun onListResultNextError()
        fun onNewListResult(list: ArrayList<ChooseGoodsItemListBean>?, hasNotMore: Boolean, resultCount: Int)
        fun onAddListResult(list: ArrayList<ChooseGoodsItemListBean>?, hasNotMore: Boolean)
        /**
         * Gets the customer choices for itemId, as fetched by getSelectionCustomerList.
         */
        fun showSelectionDialog(result: ChooseSelectionCustomerBean, itemId: String)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        /**
         * type is an Int here, while the customer goods contracts pass a String type.
         */
        fun getFirstCustomerGoodsList(type: Int?, subType: String?)
        fun getNextCustomerGoodsList()
        fun updateGoodsFilterMap(filterMap: HashMap<String, String>)
        fun getSelectionCustomerList(itemId: String)
        fun selectionItem(mCustomerId: String, itemId: String, customerName: String, pageType: String)
        fun cancelSelectionItem(mCustomerId: String, itemId: String, pageType: String)
        /**
         * A separate call from updateGoodsFilterMap, taking the same map type.
         */
        fun initFilterMap(filterMap: HashMap<String, String>)
        /**
         * Takes the selected customer ids for one item, so the list can show that item's new
         * selection state.
         */
        fun updateListSelectionStatus(selectionIds: ArrayList<String>, itemId: String)
    }
}
