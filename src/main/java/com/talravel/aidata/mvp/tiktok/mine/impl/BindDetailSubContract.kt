/*
 * Declares a followed-blogger list with refresh and load-more callbacks, per-blogger subscribe
 * toggling, and a combined follow-and-add-to-group action. The view is told of that combined
 * action's success by blogger id.
 */
package com.talravel.aidata.mvp.tiktok.mine.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.tiktok.mine.model.BloggerFollowBean

interface BindDetailSubContract {
    interface View : BaseContract.BaseView {
        fun refreshFollowBloggerList(
            total: Int,
            list: MutableList<BloggerFollowBean>
        )

        fun showMoreFollowBloggerList(
            total: Int,
            list: MutableList<BloggerFollowBean>
        )
        /**
         * 关注并加监控到某个分组
         */
        fun subscribeAndIncludeBloggerSuccess(bloggerId: String)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        /**
         * subscribed gives the status to apply, and sourceType is passed along with the blogger
         * id.
         */
        fun changSubscribeStatus(
            subscribed: Boolean,
            bloggerId: String,
            sourceType: Int
        )

        fun getBloggerFollowList(type: String, isLoadMore: Boolean)
        /**
         * groupId has a default, so callers may leave the group out.
         */
        fun subscribeAndIncludeBlogger(bloggerId: String,nickName: String, groupId: String = "")

    }
}
