/*
 * Combines topic-list paging, configured by a type string, with a subscription toggle and
 * summary-info loading, so the view receives TopicBean pages in new or appended form as well as a
 * SubscribeBloggerInfoBean header.
 */
package com.talravel.aidata.mvp.zhikuan.subscribe.impl

import com.talravel.aidata.base.BaseContract
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeBloggerInfoBean
import com.talravel.aidata.mvp.zhikuan.subscribe.model.TopicBean

interface SubscribeMyTopicContract{

    interface Presenter<T : BaseContract.BaseView> : BaseContract.BasePresenter<T> {

        fun init(type:String)

        /**
         * Identifies the item by topicId where the blogger and brand variants take a bloggerId.
         */
        fun changSubscribeStatus(isSub: Boolean, topicId: String?, sourceType: Int)

        fun getFirstPage()

        fun getNextPageSearch()

        fun getSubscribeBloggerInfo(isShowLoading:Boolean=false)
    }

    interface View : BaseContract.BaseView {

        fun onNewListResult(list: MutableList<TopicBean>?, noMore: Boolean)

        fun onAddListResult(list: MutableList<TopicBean>?, noMore: Boolean)

        fun onListResultNextError()

        fun onListResultEmptyError()

        fun bindInfoData(result: SubscribeBloggerInfoBean?)

    }

}
