/*
 * Nests its View and Presenter in a class rather than an interface, and search lists come back
 * untyped, tagged with a type string.
 */
package com.talravel.aidata.mvp.aidata.search.impl

import com.talravel.aidata.common.frame.base.BaseContract

class TotalSearchItemSubContract {
    interface View : BaseContract.BaseView {

        fun onGetSearchListSuc(type: String, list: ArrayList<Any>?)

    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {

        fun doSearch(keyWords: String, type: String, params: Map<String, Any?>)
        fun startDownload(urlList: ArrayList<String>)
    }
}
