/*
 * Declares the view and presenter pair for binding a blogger account. The presenter side can bind
 * Ins, look up a blogger by nickname, or bind Xhs from a URL. The view side has a success callback
 * and a failure callback for these requests.
 */
package com.talravel.aidata.mvp.tiktok.mine.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.tiktok.mine.model.BindingBloggerInfoBean

interface AccountBindContract {
    interface View : BaseContract.BaseView {
        fun onInsBloggerBindSuccess()
        fun showBloggerInfo(bloggerInfo: BindingBloggerInfoBean.BloggerInfo)
        /**
         * The failure carries a response code as well as the message, so the view can react to
         * specific codes.
         */
        fun showBloggerInfoFailed(errMsg: String, responseCode: String)
        fun bindXhsBloggerSuccess()
        fun bindXhsBloggerFailed(errMsg: String)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {

        /**
         * isAutoMonitor defaults to false, so callers may omit it.
         */
        fun requestBindInsBlogger(isAutoMonitor: Boolean = false)
        fun getBindingBloggerInfo(nickName: String)
        fun requestBindXhsBlogger(url: String)

    }
}
