/*
 * Pairs three actions on an imported Ins blogger (reload, unbind by id and nickname, one-key
 * monitor) with one success callback each on the view.
 */
package com.talravel.aidata.mvp.tiktok.mine.impl

import com.talravel.aidata.common.frame.base.BaseContract

interface InsBindDetailImportSuccessContract {
    interface View : BaseContract.BaseView {
        fun reloadInsBloggerSuccess()
        fun unBindInsBloggerSuccess()
        fun insOneKeyMonitorSuccess()
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun reloadInsBlogger()
        fun unbindInsBlogger(bloggerId:String,nickname:String)
        fun insOneKeyMonitor()
    }
}
