/*
 * Declares the hot-words screen's view and presenter: getHotWords takes no arguments and pairs
 * with onGetHotWordsSuccess.
 */
package com.talravel.aidata.mvp.zhikuan.pattern.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.zhikuan.pattern.model.PatternHotWordsBean

interface PatternLibContract {
    interface View : BaseContract.BaseView {

        /**
         * Unlike the detail callback, this list is non-null.
         */
        fun onGetHotWordsSuccess(bean: List<PatternHotWordsBean>)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {

        fun getHotWords()
    }
}
