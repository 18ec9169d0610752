/*
 * Contract for a blogger detail screen. The presenter is given a type and id, loads blogger info
 * that reaches the view as a nullable bean, and toggles the subscription state using a source
 * type.
 */
package com.talravel.aidata.mvp.zhikuan.blogger.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.zhikuan.blogger.model.BloggerInfoBean

interface BloggerDetailContract {

    interface View : BaseContract.BaseView {
        fun initBloggerInfo(data:BloggerInfoBean?)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun init(type: Int, id: String?)
        fun loadBloggerData()

        /**
         * isSub is the current state: true unsubscribes, false subscribes.
         */
        fun changSubscribeStatus(isSub: Boolean, bloggerId: String?, sourceType: Int)
    }

}
