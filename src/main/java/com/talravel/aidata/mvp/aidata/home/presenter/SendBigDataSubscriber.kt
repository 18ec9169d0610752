/*
 * Records the outcome of the install report: is_first_install is set to "1" when the response code
 * is 1.
 */
package com.talravel.aidata.mvp.aidata.home.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.SpUtils
import com.talravel.aidata.mvp.aidata.home.impl.HomeContract

class SendBigDataSubscriber(view: HomeContract.View?)
    : BaseSubscriber<BaseResponse<Any>>(view) {

    override fun onSuccess(mData: BaseResponse<Any>) {
        // A null code or any other value, for example 0, stores an empty string instead.
        if(mData.code == null || mData.code!!.toInt() !=1 ){
            var isFirstInstall by SpUtils("is_first_install", "")
            isFirstInstall = ""
        }else{
            var isFirstInstall by SpUtils("is_first_install", "")
            isFirstInstall = "1"
        }

    }
}
