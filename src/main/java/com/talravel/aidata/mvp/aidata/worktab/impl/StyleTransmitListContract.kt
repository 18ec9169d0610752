/*
 * Contract for a list of transmit records. The presenter loads them and passes the whole list to
 * the view. It also pauses or resumes all transfers, marks one record complete, and removes either
 * the finished records or a single record.
 */
package com.talravel.aidata.mvp.aidata.worktab.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.worktab.model.TransmitEntity
import com.talravel.aidata.utils.aliyun_upload.model.entity.StyleTransmitInfo

interface StyleTransmitListContract {
    interface View : BaseContract.BaseView {
        fun showTransmitList(list: List<TransmitEntity>)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun loadTransmitList()
        fun resumeAllTransmit()
        fun pauseAllTransmit()
        fun changeToCompleteState(info: StyleTransmitInfo)
        fun removeAllFinishRecord()
        fun removeRecord(item: StyleTransmitInfo)
    }
}
