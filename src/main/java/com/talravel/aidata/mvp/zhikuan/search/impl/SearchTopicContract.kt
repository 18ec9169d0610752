/*
 * Declares a paged topic search. Its view receives mutable topic lists, first-page and next-page
 * failures, and a count passed as a string, while its presenter sets parameters, loads further
 * pages and toggles subscriptions.
 */
package com.talravel.aidata.mvp.zhikuan.search.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.zhikuan.subscribe.model.TopicBean

interface SearchTopicContract {
    interface View : BaseContract.BaseView {
        fun onAddListResult(list: MutableList<TopicBean>?, noMore: Boolean)
        fun onNewListResult(list: MutableList<TopicBean>?, noMore: Boolean)
        fun onListResultEmptyError()
        fun onListResultNextError()
        fun onGetData(num: String)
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
