/*
 * Receives the mark-as-read response; a successful one triggers no action.
 */
package com.talravel.aidata.mvp.aidata.home.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.home.impl.HomeContract

class ReadNoticeSubscriber(view: HomeContract.View?)
    : BaseSubscriber<BaseResponse<Any>>(view) {

    override fun onSuccess(mData: BaseResponse<Any>) {
    }
}
