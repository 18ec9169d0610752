/*
 * Pairs a paged followed-blogger list view with a presenter that loads that list by type and
 * monitors many bloggers at once.
 */
package com.talravel.aidata.mvp.tiktok.mine.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.tiktok.mine.model.BloggerFollowBean

interface BindDetailBatchMonitorContract {
    interface View : BaseContract.BaseView {
        fun refreshFollowBloggerList(total: Int, list: List<BloggerFollowBean>)

        fun showMoreFollowBloggerList(total: Int, list: List<BloggerFollowBean>)

        /**
         * isSetGroup tells the view whether groups were applied to the batch.
         */
        fun insBatchMonitorSuccess(isSetGroup:Boolean)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        /**
         * Each blogger is a loosely typed key-value map, and groupIdList defaults to null.
         */
        fun batchMonitor(bloggerList: List<Map<String, Any>>, groupIdList: List<String>? = null
        )

        fun getBloggerFollowList(type: String, isLoadMore: Boolean)

    }
}
