/*
 * Defines the presenter and view pair for a paged list of subscribed bloggers: the presenter loads
 * first or next pages and summary info, and the view gets new or appended pages, separate errors
 * and the info bean.
 */
package com.talravel.aidata.mvp.zhikuan.subscribe.impl

import android.os.Bundle

import com.talravel.aidata.base.BaseContract
import com.talravel.aidata.mvp.zhikuan.search.model.CommonBloggerBean
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeBloggerInfoBean

interface SubscribeBloggerContract{

    interface Presenter<T : BaseContract.BaseView> : BaseContract.BasePresenter<T> {

        fun getSubscribeBloggerInfo(isShowLoading:Boolean=false)

        /**
         * isSub is the current state; SubscribeBloggerPresenter sends an unsubscribe when it is
         * true.
         */
        fun changSubscribeStatus(isSub:Boolean,bloggerId:String?,sourceType:Int)

        fun getFirstPageList(isShowLoading:Boolean=false)

        fun getNextPageList()

        fun initParams(arguments: Bundle?)
    }

    interface View : BaseContract.BaseView {

        fun onNewListResult(list: MutableList<CommonBloggerBean>?, noMore: Boolean)

        fun onAddListResult(list: MutableList<CommonBloggerBean>?, noMore: Boolean)

        fun onListResultNextError()

        fun onListResultEmptyError()

        fun bindInfoData(result: SubscribeBloggerInfoBean?)

    }

}
