/*
 * Contract for a paged blogger list: setSearchParams and getNextPageSearch pair with the new and
 * add result callbacks, noMore flags the last page, and subscription changes go through
 * changSubscribeStatus.
 */
package com.talravel.aidata.mvp.zhikuan.findblogger.impl

import com.talravel.aidata.base.BaseContract
import com.talravel.aidata.mvp.zhikuan.search.model.CommonBloggerBean

interface FindBloggerListDetailContract {

    interface View : BaseContract.BaseView {

        fun onNewListResult(list: MutableList<CommonBloggerBean>?, noMore: Boolean)

        fun onAddListResult(list: MutableList<CommonBloggerBean>?, noMore: Boolean)

        fun onListResultEmptyError()
        fun onListResultNextError()
    }

    interface Presenter<in T> : BaseContract.BasePresenter<T> {
        /**
         * sourceType and bloggerTag have defaults of 1 and "推荐", but bloggerId has none, so every
         * call must pass it.
         */
        fun setSearchParams(sourceType: Int? = 1, bloggerTag: String? = "推荐", bloggerId: String?)

        fun getNextPageSearch()

        fun changSubscribeStatus(isCollect: Boolean, id: String?, sourceType: Int)

    }
}
