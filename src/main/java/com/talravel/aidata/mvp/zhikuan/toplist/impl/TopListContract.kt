package com.talravel.aidata.mvp.zhikuan.toplist.impl

import com.talravel.aidata.common.frame.base.BaseContract

/**
 * Contract for the top-list screen; neither interface adds anything beyond the base contracts.
 */
interface TopListContract {
    interface View : BaseContract.BaseView {

    }

    interface Presenter<in T> : BaseContract.BasePresenter<T> {

    }
}
