/*
 * Extends the picture contract's View and Presenter with blogger group and recent update calls.
 * initParams reads a Bundle, and the group list answers through either a success callback carrying
 * BloggerGroupListBean or an error callback.
 */
package com.talravel.aidata.mvp.aidata.monitor.impl

import android.os.Bundle
import com.talravel.aidata.base.BasePictureContract
import com.talravel.aidata.mvp.aidata.home.model.RecentUpdateBloggerBean
import com.talravel.aidata.mvp.zhikuan.subscribe.model.BloggerGroupListBean

interface SubscribeInsContract {

    interface Presenter<T> : BasePictureContract.Presenter<T>{
        fun initParams(arguments: Bundle?)
        /**
         * Both arguments default to null, so callers can leave out either one.
         */
        fun setSubscribeTypeAndGroupId(subscribeType: Int? = null, groupId: Int? = null)
        fun getBloggerGroupList()
        fun getRecentUpdateBloggerList(isShowLoading: Boolean)
    }

    interface View : BasePictureContract.View{
        fun onBloggerGroupListSuc(bean: BloggerGroupListBean)
        fun onBloggerGroupListError()
        fun onMonitorBloggerNumber(number: Int)
        fun onGetRecentUpdateBloggerListError()
        fun showRecentUpdateBloggerList(bean: MutableList<RecentUpdateBloggerBean.Result>)
    }
}
