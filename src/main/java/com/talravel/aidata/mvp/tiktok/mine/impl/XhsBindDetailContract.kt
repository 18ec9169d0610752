/*
 * Declares the Xhs bind detail screen: it loads the Xhs bind list, reloads, unbinds or one-key
 * monitors a single blogger, and can also receive an Ins bind list.
 */
package com.talravel.aidata.mvp.tiktok.mine.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.tiktok.mine.model.InsBindState
import com.talravel.aidata.mvp.tiktok.mine.model.XhsBindBloggerInfo

interface XhsBindDetailContract {
    interface View : BaseContract.BaseView {
        fun showXhsBindList(xhsBindList: MutableList<XhsBindBloggerInfo>)
        fun reloadXhsBloggerSuccess(bloggerId: String)
        fun unbindXhsBloggerSuccess()
        fun showInsBindList(insBindList: MutableList<InsBindState>)

        fun xhsOneKeyMonitorSuccess()
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun reloadXhsBlogger(bloggerId: String)
        /**
         * bloggerId may be null, and unbindAccount defaults to false.
         */
        fun unbindXhsBlogger(bloggerId: String?, unbindAccount: Boolean = false)
        fun getXhsBindList()
        /**
         * Takes the bind source type as a separate setup call, apart from the requests.
         */
        fun initSourceType(bindSourceType: Int)
        fun xhsOneKeyMonitor(bloggerId: String)
    }
}
