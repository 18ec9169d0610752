/*
 * Handles the reply to a monitor request and reports it to the presenter's current view. It passes
 * isShield true on success and false on any failure, meaning the object is still not monitored.
 */
package com.talravel.aidata.base.monitor

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BaseResponse

class MonitorSubscriber(private val presenter: CommonMonitorPresenter, private val type: String, private val sourceType: Int, private val id: String,view: CommonMonitorContract.View?) :
        BaseSubscriber<BaseResponse<Any>>(view) {
    override fun onSuccess(mData: BaseResponse<Any>) {
        if (mData.success == true) {
            presenter.mView?.onMonitorSuc(type,sourceType, id, true)
        } else {
            // When the server rejects the request, errorDesc goes to the view as is. On a thrown
            // error, null is passed so the view falls back to its own monitor wording.
            presenter.mView?.onMonitorFail(type,sourceType, id,false, mData.errorDesc)
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        presenter.mView?.onMonitorFail(type,sourceType, id,false, null)
    }
}
