/*
 * Pairs a blogger ranking view with its presenter. The presenter keeps a gender setting and
 * fetches lists. It hands results to the view through one of two list callbacks.
 */
package com.talravel.aidata.mvp.zhikuan.top.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.zhikuan.top.model.XhsBloggerTopBean
import java.util.ArrayList

interface ZkTopBloggerContract {
    interface View : BaseContract.BaseView {
        fun refreshBloggerList(list: ArrayList<XhsBloggerTopBean>)
        fun showMoreBloggerList(list: ArrayList<XhsBloggerTopBean>)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun setGender(gender: String)
        /**
         * isShowLoading is separate from isRefresh, so either kind of fetch can run with or
         * without a loading indicator.
         */
        fun getBloggerList(isRefresh: Boolean, isShowLoading: Boolean)
    }
}
