/*
 * Declares the callbacks for a paged topic list: the presenter takes a search title or a next-page
 * request, and the view receives a fresh list, an appended page or an error.
 */
package com.talravel.aidata.mvp.zhikuan.topic.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.zhikuan.subscribe.model.TopicBean

interface FashionTopicDetailContract {
    interface View : BaseContract.BaseView {
        fun onNewListResult(result: MutableList<TopicBean>?, noMore: Boolean)
        fun onAddListResult(result: MutableList<TopicBean>?, noMore: Boolean)
        fun onListResultEmptyError()
        fun onListResultNextError()
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getNextPageSearch()
        fun setSearchParams(title: String? = "推荐")
    }
}
