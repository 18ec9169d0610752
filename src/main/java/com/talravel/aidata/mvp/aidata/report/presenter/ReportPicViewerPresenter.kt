/*
 * Drives the report picture viewer: it loads a report's published data and checks whether it has
 * images, records a view, fetches content entities for a list of URLs, and saves a list of images
 * to the gallery. Network calls go through mRetrofit and rxSchedulerHelper and are registered with
 * addSubscribe, and their results reach mView through its callbacks. Downloads run as a chain,
 * where each image's success callback starts the next one. mIsDownloading is set while the chain
 * runs and can be read through checkIsDownloading.
 */
package com.talravel.aidata.mvp.aidata.report.presenter

import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.report.impl.ReportPicViewerContract
import com.talravel.aidata.mvp.aidata.report.model.ReportContentEntityBean
import com.talravel.aidata.mvp.aidata.report.model.ReportImageBean
import com.talravel.aidata.mvp.aidata.report.model.ReportPicViewBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.EmptyView
import javax.inject.Inject

class ReportPicViewerPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) : RxPresenter<ReportPicViewerContract.View>()
        , ReportPicViewerContract.Presenter<ReportPicViewerContract.View> {

    /**
     * Set to true when a batch starts, and back to false after the last image is saved or on the
     * first failure.
     */
    private var mIsDownloading = false

    override fun addViewHistory(reportId: String) {
        // An empty id sends no request, so no view is recorded.
        if (reportId.isEmpty()){
            return
        }
        val observable = mRetrofit.addSearchRecord(reportId)
                .compose(rxSchedulerHelper())
        // The response body is ignored, and only BaseSubscriber's own handling applies to this
        // call.
        addSubscribe(observable.subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView) {
            override fun onSuccess(mData: BaseResponse<Any>) {

            }
        }))
    }

    override fun startDownload(urlList: java.util.ArrayList<String>) {
        // An empty list returns before any toast and before the flag is set, so mIsDownloading
        // stays false.
        if (urlList.size==0){
            return
        }
        // For example, three URLs give an opening toast of 0/3.
        val msg="正在下载：0/"+urlList.size
        ToastUtils.showCenterToast(msg)
        mIsDownloading = true
        // Only the first image is started here, so images are saved one at a time in list order.
        downloadSinglePic(urlList, 0)
    }

    /**
     * The index must lie within 0..lastIndex, and startDownload guarantees the list is not empty.
     */
    private fun downloadSinglePic(urlList: java.util.ArrayList<String>, index: Int) {
        AppUtils.saveToGallery(App.instance.baseContext, urlList[index], object :
                BaseSubscriber<Any>(EmptyView()) {
            override fun onSuccess(mData: Any) {
                //更新下载状态
                AppUtils.runOnUI {
                    // With three URLs: after index 0 succeeds, 2 > 0, so the toast shows 1/3 and
                    // index 1 starts; after index 2 succeeds, 2 > 2 is false, so the flag is
                    // cleared and the success toast shows. The count therefore shows how many
                    // images are finished.
                    if (urlList.lastIndex > index) {
                        val msg="正在下载："+(index + 1) +"/"+urlList.size
                        ToastUtils.showToast(msg)
                        downloadSinglePic(urlList, index + 1)
                    } else {
                        mIsDownloading = false
                        ToastUtils.showToast(AppUtils.getString(R.string.download_success))
                    }

                }

            }

            // A failure on any image ends the chain, and the remaining URLs are never attempted;
            // the toast is posted through runOnUI like the success path.
            override fun onError(e: Throwable) {
                super.onError(e)
                e.printStackTrace()
                mIsDownloading = false
                AppUtils.runOnUI { ToastUtils.showToast(AppUtils.getString(R.string.download_error)) }
            }
        })
    }

    override fun getReportPicData(reportKey: String) {
        // An empty key sends no request, and the view still gets a null result.
        if (reportKey.isEmpty()) {
            ToastUtils.showToast(AppUtils.resource.getString(R.string.system_error))
            mView?.onGetReportPicDataSuc(null)
            return
        }
        // The image-list request runs alongside the published-data request as a separate
        // subscription, so the two callbacks may arrive in either order.
        getReportImageList(reportKey)
        val observable = mRetrofit.getReportPublishedList(reportKey).compose(rxSchedulerHelper<BaseResponse<ReportPicViewBean>>())
        addSubscribe(observable.subscribeWith(object : BaseSubscriber<BaseResponse<ReportPicViewBean>>(mView, true) {
            override fun onSuccess(mData: BaseResponse<ReportPicViewBean>) {
                // success is compared with true, so a null flag counts as failure and the view
                // receives null.
                if (mData.success == true) {
                    mView?.onGetReportPicDataSuc(mData.result)
                } else {
                    mView?.onGetReportPicDataSuc(null)
                    val errorDesc = mData.errorDesc
                    if (errorDesc != null) {
                        ToastUtils.showToast(errorDesc)
                    }
                }
            }
        }))
    }

    /**
     * The request body is a JSON object with a single reportKey field.
     */
    private fun getReportImageList(reportKey: String) {
        val bodyParamMap = hashMapOf<String, Any>()
        bodyParamMap["reportKey"] = reportKey
        val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(bodyParamMap))
        val observable = mRetrofit.getReportImageList(body).compose(rxSchedulerHelper<BaseListResponse<ReportImageBean>>())
        addSubscribe(observable.subscribeWith(object : BaseSubscriber<BaseListResponse<ReportImageBean>>(mView, true) {
            override fun onSuccess(mData: BaseListResponse<ReportImageBean>) {
                if (mData.success == true) {
                    // The argument is true when the list is null or empty, so it means the report
                    // has no images.
                    mView?.onGetReportImageListSuc(mData.result.isNullOrEmpty())
                } else {
                    val errorDesc = mData.errorDesc
                    if (errorDesc != null) {
                        ToastUtils.showToast(errorDesc)
                    }
                    // An unsuccessful response also reports that there are no images.
                    mView?.onGetReportImageListSuc(true)
                }
            }
        }))

    }

    override fun checkIsDownloading(): Boolean {
        return mIsDownloading
    }

    override fun getUrlEntityData(urlList: java.util.ArrayList<String>) {
        // Unlike getReportPicData, an empty list shows a toast but calls no view callback.
        if (urlList.isEmpty()){
            ToastUtils.showToast(AppUtils.resource.getString(R.string.system_error))
            return
        }
        val bodyParamMap = hashMapOf<String, Any>()
        // The whole list is serialized as a JSON array under urlList.
        bodyParamMap["urlList"] = urlList
        val body  = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(bodyParamMap))
        val observable = mRetrofit.getReportContentEntityByUrl(body)
                .compose(rxSchedulerHelper())
        addSubscribe(observable.subscribeWith(object : BaseSubscriber<BaseResponse<ReportContentEntityBean>>(mView,true){
            override fun onSuccess(mData: BaseResponse<ReportContentEntityBean>) {
                // A null or false success flag delivers null to the view and shows errorDesc if
                // one is present.
                if (mData.success==true){
                    mView?.onGetContentEntitySuc(mData.result)
                }else{
                    mView?.onGetContentEntitySuc(null)
                    val errorDesc = mData.errorDesc
                    if (errorDesc != null) {
                        ToastUtils.showToast(errorDesc)
                    }
                }
            }

        }))
    }
}
