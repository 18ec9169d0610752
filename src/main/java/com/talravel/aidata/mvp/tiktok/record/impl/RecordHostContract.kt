/*
 * Defines the host-recording contract: addRecordHost sends a URL and the view gets a success flag
 * with an optional RecordHostBean, while confirmRecordHost takes a bean and reports back without
 * data.
 */
package com.talravel.aidata.mvp.tiktok.record.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.tiktok.record.model.RecordHostBean

interface RecordHostContract {
    interface Presenter<in T> : BaseContract.BasePresenter<T> {
        fun addRecordHost(url: String)
        fun confirmRecordHost(bean: RecordHostBean)
    }

    interface View : BaseContract.BaseView {
        fun addRecordHostResult(isSuccess: Boolean, bean: RecordHostBean?)
        fun confirmRecordHostResult()
    }
}
