/*
 * Contract for retrying an Xhs blogger import by id, with only a success callback on the view.
 */
package com.talravel.aidata.mvp.tiktok.mine.impl

import com.talravel.aidata.common.frame.base.BaseContract

interface XhsBindDetailImportErrorContract {
    interface View : BaseContract.BaseView {
        fun reloadXhsBloggerSuccess()
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun reloadXhsBlogger(bloggerId: String)
    }
}
