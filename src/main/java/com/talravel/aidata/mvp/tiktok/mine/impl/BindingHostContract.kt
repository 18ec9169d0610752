/*
 * Contract for adding a record host from a URL and then confirming the binding in a separate call.
 */
package com.talravel.aidata.mvp.tiktok.mine.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.tiktok.record.model.RecordHostBean

interface BindingHostContract {
    interface View : BaseContract.BaseView {
        /**
         * bean may be null, typically alongside a false isSuc.
         */
        fun addRecordHostResult(isSuc: Boolean, bean: RecordHostBean?)

        fun confirmRecordHostResult()

    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun addRecordHost(url: String)
        fun confirmBindingHost()
    }
}
