/*
 * Contract for a customer detail screen: the presenter loads a customer's info and preference by
 * id and sends back edited preferences, while the view takes each result.
 */
package com.talravel.aidata.mvp.aidata.choosehelper.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.choosehelper.model.ChooseCustomerInfoBean
import com.talravel.aidata.mvp.aidata.choosehelper.model.MyPreferBean

interface ChooseHelperCustomerDetailContract {
    interface View : BaseContract.BaseView {
        /**
         * This result and the preference one below are nullable, so the view must cope with a null
         * bean.
         */
        fun onGetCustomerInfoSuccess(result: ChooseCustomerInfoBean?)
        fun onGetPreferSuc(result: MyPreferBean?)
        fun updatePerferCount(perferCount: Int)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getCustomerInfo(customerId: String, isShowLoading: Boolean)
        fun getCustomerPrefer(customerId: String)
        fun sendPreferData(bean: MyPreferBean, customerId: String)
    }
}
