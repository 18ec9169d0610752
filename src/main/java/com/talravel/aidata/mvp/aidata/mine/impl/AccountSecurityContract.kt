/*
 * Declares the account-security screen: the presenter has one request for device-login messages,
 * and the view has one matching display call.
 */
package com.talravel.aidata.mvp.aidata.mine.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.mine.model.AccountSecurityBean
import com.talravel.aidata.utils.adapter.AdapterItem

interface AccountSecurityContract {
    interface View: BaseContract.BaseView {
        /**
         * Takes records already wrapped in AdapterItem, not bare AccountSecurityBean values.
         */
        fun showDeviceLoginMessage(list: List<AdapterItem<AccountSecurityBean>>)
    }

    interface Presenter<T: View> : BaseContract.BasePresenter<T>{
        fun getDeviceLoginMessage()
    }
}
