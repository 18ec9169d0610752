/*
 * Declares a presenter that fetches a collect count and the view that takes it as a
 * ChooseRecommendCountBean; no error callback is declared here.
 */
package com.talravel.aidata.mvp.aidata.choosehelper.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.choosehelper.model.ChooseRecommendCountBean

interface ChooseHelperCollectListContract {
    interface View : BaseContract.BaseView {
        fun onGetCollectCountSuccess(result: ChooseRecommendCountBean)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getCollectCount()
    }
}
