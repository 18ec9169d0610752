/*
 * Contract for the user's own page: the presenter loads a summary and the user's preference and
 * sends edits back, and the view takes nullable beans.
 */
package com.talravel.aidata.mvp.aidata.choosehelper.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.choosehelper.model.MyPreferBean
import com.talravel.aidata.mvp.aidata.choosehelper.model.SummaryBean

interface ChooseHelperMineContract {
    interface View : BaseContract.BaseView {
        fun onGetSummaryDataSuc(bean: SummaryBean?)
        fun onGetMyPreferSuc(bean: MyPreferBean?)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getSummaryData()
        fun getMyPrefer()
        /**
         * Unlike the customer contracts, sending a preference takes no customer id.
         */
        fun sendPreferData(bean: MyPreferBean)
    }
}
