/*
 * Contract for retrying an Ins blogger import; the view declares only a success callback.
 */
package com.talravel.aidata.mvp.tiktok.mine.impl

import com.talravel.aidata.common.frame.base.BaseContract

interface InsBindDetailImportErrorContract {
    interface View : BaseContract.BaseView {
        fun reloadInsBloggerSuccess()
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun reloadInsBlogger()
    }
}
