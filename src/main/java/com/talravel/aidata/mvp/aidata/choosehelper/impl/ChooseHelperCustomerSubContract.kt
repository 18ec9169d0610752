/*
 * Declares the two sides of a paged customer goods list: the presenter loads a first page by type
 * and customer, then later pages, and can add a blog to an inspiration; the view receives new or
 * appended pages, or an error.
 */
package com.talravel.aidata.mvp.aidata.choosehelper.impl

import com.talravel.aidata.base.BaseContract
import com.talravel.aidata.mvp.aidata.choosehelper.model.ChooseCustomerGoodsListBean

import java.util.ArrayList

interface ChooseHelperCustomerSubContract {

    interface View : BaseContract.BaseView {
        fun onListResultEmptyError()

        /**
         * hasNotMore is true when no further page can be loaded.
         */
        fun onNewListResult(list: ArrayList<ChooseCustomerGoodsListBean>?, hasNotMore: Boolean)

        fun onAddListResult(list: ArrayList<ChooseCustomerGoodsListBean>?, hasNotMore: Boolean)

        fun onListResultNextError()
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {

        fun getFirstCustomerGoodsList(type: String?, customerId: String?)

        fun getNextCustomerGoodsList()

        fun addIntoInspiration(blogId: String?, inspirationId: Int)
    }
}
