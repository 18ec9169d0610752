/*
 * Loads the list of report types for its view and always hands the view a non-null list. That list
 * is empty when the response is not successful or has no result.
 */
package com.talravel.aidata.mvp.aidata.report.presenter

import com.talravel.aidata.App
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.mvp.aidata.report.impl.ReportTypeContract
import com.talravel.aidata.mvp.aidata.report.model.ReportTypeBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.rxSchedulerHelper

class ReportTypePresenter : RxPresenter<ReportTypeContract.View>()
        , ReportTypeContract.Presenter<ReportTypeContract.View> {

    var mRetrofit: RetrofitHelper

    init {
        // Unlike the other presenters, the helper is taken from the application's component when
        // the object is built rather than passed to a constructor.
        mRetrofit = App.instance.mApiComponent.getRetrofitHelper()
    }

    override fun getReportType() {
        val observable = mRetrofit.getReportType()
                .compose(rxSchedulerHelper())
        addSubscribe(observable.subscribeWith(object : BaseSubscriber<BaseListResponse<ReportTypeBean>>(mView, true) {
            override fun onSuccess(mData: BaseListResponse<ReportTypeBean>) {
                // Starts as a new empty list, so the view gets an empty list rather than null on
                // failure or when result is null.
                val list = arrayListOf<ReportTypeBean>()
                if (mData.success == true) {
                    val result = mData.result
                    if (result != null) {
                        list.addAll(result)
                    }
                }
                mView?.onGetReportTypeSuccess(list)
            }
        }))
    }
}
