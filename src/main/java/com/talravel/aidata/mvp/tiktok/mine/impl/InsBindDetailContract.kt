/*
 * Lets the presenter fetch the Ins blogger bind status and the view show it as one InsBindState.
 */
package com.talravel.aidata.mvp.tiktok.mine.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.tiktok.mine.model.InsBindState

interface InsBindDetailContract {
    interface View : BaseContract.BaseView {
        fun showBindBloggerInfo(state: InsBindState)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getInsBloggerBindStatus()
    }
}
