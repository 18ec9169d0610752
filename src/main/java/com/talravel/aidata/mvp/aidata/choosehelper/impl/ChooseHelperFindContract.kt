/*
 * Contract for a customer search list: the presenter runs a text query, changes the sort and loads
 * more pages, and also fetches and sends a customer's preference.
 */
package com.talravel.aidata.mvp.aidata.choosehelper.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.choosehelper.model.ChooseCustomerListBean
import com.talravel.aidata.mvp.aidata.choosehelper.model.MyPreferBean

interface ChooseHelperFindContract {
    interface View : BaseContract.BaseView{
        /**
         * customerTeamId is handed back with the result so the view can match the preference to
         * the row that asked for it.
         */
        fun onGetPreferSuc(customerTeamId: String, result: MyPreferBean?)
        fun onListResultEmptyError()
        fun onListResultNextError()
        /**
         * Both list callbacks take a nullable list and hasNotMore; no result count is given here.
         */
        fun onNewListResult(list: ArrayList<ChooseCustomerListBean>?, hasNotMore: Boolean)
        fun onAddListResult(list: ArrayList<ChooseCustomerListBean>?, hasNotMore: Boolean)
    }
    interface Presenter<T> : BaseContract.BasePresenter<T>{
        fun getCustomerPerfer(customerTeamId: String)
        fun sendPreferData(bean: MyPreferBean, customerId: String)
        fun getFirstCustomerList(text: String)
        /**
         * Takes the sort as an Int; the next search uses it.
         */
        fun updateSort(sort: Int)
        fun getNextCustomerList()
    }
}
