/*
 * Handles the reply to a cancel-monitor request and reports it to the presenter's current view. It
 * passes isShield false on success and true on any failure, meaning the object is still monitored.
 */
package com.talravel.aidata.base.monitor

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BaseResponse

class CancelMonitorSubscriber(private val presenter: CommonMonitorPresenter, private val type: String, private val sourceType: Int, private val id: String,view: CommonMonitorContract.View?) :
        BaseSubscriber<BaseResponse<Any>>(view) {
    override fun onSuccess(mData: BaseResponse<Any>) {
        if (mData.success == true) {
            presenter.mView?.onMonitorSuc(type,sourceType, id, false)
        } else {
            // When the server rejects the request, errorDesc goes to the view as is. On a thrown
            // error, null is passed so the view falls back to its own cancel wording.
            presenter.mView?.onMonitorFail(type,sourceType, id,  true,mData.errorDesc)
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        presenter.mView?.onMonitorFail(type,sourceType, id,  true,null)
    }
}
