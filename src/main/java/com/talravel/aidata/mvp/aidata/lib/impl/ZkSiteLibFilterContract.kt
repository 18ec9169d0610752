/*
 * Declares the presenter and view for the site library filter. getSiteConfig answers through
 * getSiteConfigSuc with a type and a string list, and getSitePacks answers through
 * onGetSitePackListSuc with a pack list that may be null.
 */
package com.talravel.aidata.mvp.aidata.lib.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.zhikuan.findblogger.model.BloggerPackBean

interface ZkSiteLibFilterContract {

    interface Presenter<T> : BaseContract.BasePresenter<T> {

        fun getSiteConfig()

        fun getSitePacks()
    }

    interface View : BaseContract.BaseView {

        fun getSiteConfigSuc(type: String, result: List<String>)

        fun onGetSitePackListSuc(resultList: List<BloggerPackBean>?)
    }
}
