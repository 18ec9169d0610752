/*
 * Declares the pattern detail screen's view and presenter: a getPatternDetail request pairs with
 * the onGetDetailSuccess callback.
 */
package com.talravel.aidata.mvp.zhikuan.pattern.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.zhikuan.pattern.model.PatternDetailBean

interface PatternDetailContract {
    interface View : BaseContract.BaseView {

        /**
         * The result list may be null, so implementations must handle it.
         */
        fun onGetDetailSuccess(result: List<PatternDetailBean>?)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {

        fun getPatternDetail(id: String?, sourceType: String)
    }
}
