package com.talravel.aidata.base

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.common.frame.base.BaseResponse

/**
 * Subscriber for the "viewed" report sent while browsing: the answer carries nothing to show, and
 * a failed report is not shown to the user. Session codes are still handled by [BaseSubscriber].
 */
open class ViewHistorySubscriber(view: BaseContract.BaseView?) : BaseSubscriber<BaseResponse<Any>>(view) {

    override fun onSuccess(mData: BaseResponse<Any>) {

    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
    }
}
