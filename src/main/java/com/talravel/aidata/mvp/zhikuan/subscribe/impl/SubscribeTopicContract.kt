/*
 * Pairs a topic-list presenter, set up through init with a type string and paged by first-page and
 * next-page calls, with a view that gets new or appended TopicBean pages and separate errors.
 */
package com.talravel.aidata.mvp.zhikuan.subscribe.impl

import com.talravel.aidata.base.BaseContract
import com.talravel.aidata.mvp.zhikuan.subscribe.model.TopicBean

interface SubscribeTopicContract{

    interface Presenter<T : BaseContract.BaseView> : BaseContract.BasePresenter<T> {

        fun init(type:String)

        fun getFirstPage()

        fun getNextPageSearch()
    }

    interface View : BaseContract.BaseView {

        fun onNewListResult(list: MutableList<TopicBean>?, noMore: Boolean)

        fun onAddListResult(list: MutableList<TopicBean>?, noMore: Boolean)

        fun onListResultNextError()

        fun onListResultEmptyError()

    }

}
