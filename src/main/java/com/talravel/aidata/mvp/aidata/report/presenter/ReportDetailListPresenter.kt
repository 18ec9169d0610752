/*
 * Loads every image record for one report key, keeps only entries whose fileType is 0, and hands
 * that list to the view. It also passes download URL lists on to AppUtils. Set mReportKey before
 * calling getReportImageList, which also stores a snapshot of the request parameters in
 * mFinalRequestParamsCached.
 */
package com.talravel.aidata.mvp.aidata.report.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.report.impl.ReportDetailListContract
import com.talravel.aidata.mvp.aidata.report.model.ReportImageBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class ReportDetailListPresenter @Inject constructor(
    private val mRetrofit: RetrofitHelper
) : RxPresenter<ReportDetailListContract.View>(),
    ReportDetailListContract.Presenter<ReportDetailListContract.View> {

    var mFinalRequestParamsCached: Map<String, Any>? = null
    var mReportKey: String = ""

    override fun getReportImageList(isShowLoading: Boolean) {
        val map = HashMap<String, Any>()
        map["reportKey"] = mReportKey
        // toMap makes a copy, so the cache holds the parameters exactly as they were sent.
        mFinalRequestParamsCached = map.toMap()
        addSubscribe(mRetrofit.getReportImageList(NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map)))
            .compose(rxSchedulerHelper())
            .subscribeWith(object :
                BaseSubscriber<BaseListResponse<ReportImageBean>>(mView, true) {
                override fun onSuccess(mData: BaseListResponse<ReportImageBean>) {
                    if (mData.success == true) {
                        // Example: results with fileType 0, 1, 0 produce a two-item ArrayList, and
                        // a null result is passed on as null.
                        mView?.onGetReportImageListSuc(mData.result?.filter { it.fileType == 0 }?.toCollection(
                            ArrayList()
                        ))
                    } else {
                        mData.errorDesc?.let { ToastUtils.showToast(it) }
                        // After the error toast, the view is still called, with null.
                        mView?.onGetReportImageListSuc(null)
                    }
                }
            })
        )
    }

    override fun startDownload(urlList: ArrayList<String>) {
        AppUtils.downloadMainUrl(urlList)
    }
}
