/*
 * Declares a minimal View and Presenter pair: one load call with a loading switch, answered either
 * by an error callback or by a MutableList of RecentUpdateBloggerBean.Result.
 */
package com.talravel.aidata.mvp.aidata.monitor.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.home.model.RecentUpdateBloggerBean

interface RecentUpdateListContract {
    
    interface View : BaseContract.BaseView {
        fun onGetRecentUpdateBloggerListError()
        fun showRecentUpdateBloggerList(resultList: MutableList<RecentUpdateBloggerBean.Result>)
    }
    
    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getRecentUpdateBloggerList(isShowLoading:Boolean)
    }
}
