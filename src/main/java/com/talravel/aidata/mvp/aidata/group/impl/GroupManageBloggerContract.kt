/*
 * Pairs a blogger group view with its presenter; presenter methods return nothing, so results
 * reach the view only through its callbacks.
 */
package com.talravel.aidata.mvp.aidata.group.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.zhikuan.subscribe.model.BloggerGroupListBean
import okhttp3.RequestBody

interface GroupManageBloggerContract {
    interface View : BaseContract.BaseView {
        fun onBloggerGroupListSuc(bean: BloggerGroupListBean)
        fun onBloggerGroupListError()
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getBloggerGroupList(sourceType: Int)
        /**
         * The caller must build the request body, and no view callback here reports the outcome.
         */
        fun saveGroupIndex(requestBody: RequestBody)
    }
}
