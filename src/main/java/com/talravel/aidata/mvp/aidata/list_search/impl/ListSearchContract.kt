/*
 * Declares the view callback that receives one page of search results, and the presenter calls
 * that set a keyword and load pages.
 */
package com.talravel.aidata.mvp.aidata.list_search.impl

import com.talravel.aidata.common.frame.base.BaseContract

interface ListSearchContract {

    interface View : BaseContract.BaseView {

        fun onListSearchDataSuc(pageNo: Int, list: ArrayList<Any>?)

    }

    interface Presenter<in T> : BaseContract.BasePresenter<T> {

        fun setKeyWords(keyWords: String)

        fun getListSearch(showLoading: Boolean = true)

    }

}
