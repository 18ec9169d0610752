/*
 * Records that a report was viewed by sending its id through addSearchRecord. The response is
 * ignored, and an empty id means no request is made.
 */
package com.talravel.aidata.mvp.aidata.report.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.report.impl.PdfViewerContract
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class PdfViewerPresenter @Inject constructor(
        private val mRetrofit: RetrofitHelper
) : RxPresenter<PdfViewerContract.View>(),
        PdfViewerContract.Presenter<PdfViewerContract.View> {

    override fun addViewHistory(reportId: String) {
        if (reportId.isEmpty()) {
            return
        }
        addSubscribe(mRetrofit.addSearchRecord(reportId).compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView) {
                    // This is left empty, so the view gets no callback when the record succeeds.
                    override fun onSuccess(mData: BaseResponse<Any>) {
                    }
                })
        )
    }

}
