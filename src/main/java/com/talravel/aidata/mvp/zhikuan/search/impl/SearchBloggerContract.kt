/*
 * Pairs a view that receives blogger search pages and failures with a presenter that sets search
 * parameters, loads further pages and toggles subscriptions.
 */
package com.talravel.aidata.mvp.zhikuan.search.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.zhikuan.search.model.CommonBloggerBean

interface SearchBloggerContract {
    interface View : BaseContract.BaseView {
        /**
         * SearchBloggerPresenter sends offset-0 pages to onNewListResult and later ones here, with
         * noMore true when the page is null or empty.
         */
        fun onAddListResult(list: List<CommonBloggerBean>?, noMore: Boolean)
        fun onNewListResult(list: List<CommonBloggerBean>?, noMore: Boolean)
        fun onListResultEmptyError()
        fun onListResultNextError()
    }


    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun setSearchParams(rank: Int?=null, sourceType: Int?=null, keyWords: String?=null)
        fun getNextPageSearch()

        /**
         * isSub is the current state: true unsubscribes, false subscribes.
         */
        fun changSubscribeStatus(isSub: Boolean, id: String?, sourceType: Int)
    }
}
