/*
 * Defines the MVP pair for adding a blogger to groups. The presenter fetches suggested groups for
 * a blogger and source type and adds the blogger to a list of group ids, and the view receives the
 * groups, a failure or a success signal.
 */
package com.talravel.aidata.mvp.aidata.home.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.mine.model.BloggerInGroupBean

interface BaseMonitorBloggerGroupContract {
    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getRecommendGroup(bloggerId: String, sourceType: String)
        fun addIntoGroup(bloggerId: String, sourceType: String, groupIds: ArrayList<String>)
    }

    interface View : BaseContract.BaseView {
        fun onGetGroupFail(errorDesc: String?)
        /**
         * The list may be null.
         */
        fun onGetGroupSuc(bloggerId: String, list: ArrayList<BloggerInGroupBean>?)
        fun onAddIntoGroupSuc()
    }
}
