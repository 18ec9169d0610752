/*
 * Saves report image URLs to the gallery one at a time, and fetches content entities for a list of
 * URLs for the view. startDownload sets mIsDownloading and starts the chain at index 0. Each
 * successful save starts the next index on the UI thread and shows progress. The flag is cleared
 * when the last save succeeds or any save fails, so a startDownload during a run is ignored.
 * getUrlEntityData posts the URL list as JSON and returns the result, or null, together with the
 * position it was asked for.
 */
package com.talravel.aidata.mvp.aidata.report.presenter

import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.report.impl.ReportPicOrientationChangeContract
import com.talravel.aidata.mvp.aidata.report.model.ReportContentEntityBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.EmptyView

import javax.inject.Inject

class ReportPicOrientationChangePresenter @Inject constructor(private val mRetrofit: RetrofitHelper) : RxPresenter<ReportPicOrientationChangeContract.View>(), ReportPicOrientationChangeContract.Presenter<ReportPicOrientationChangeContract.View> {
    /**
     * Shared by startDownload and the save callbacks. It is true from the first save until the
     * chain finishes or fails.
     */
    private var mIsDownloading = false

    override fun checkIsDownloading(): Boolean {
        return mIsDownloading
    }

    /**
     * urlList must not be empty, because index 0 is read at once. With 3 URLs the toasts are 0/3,
     * then 1/3 and 2/3 after the first two saves, and then the success message.
     */
    override fun startDownload(urlList: ArrayList<String>) {
        if (mIsDownloading) return
        mIsDownloading = true
        ToastUtils.showCenterToast("正在下载：0/${urlList.size}")
        downloadSinglePic(urlList, 0)

    }

    private fun downloadSinglePic(urlList: ArrayList<String>, index: Int) {
        // Saves one URL through AppUtils.saveToGallery, with an EmptyView in place of mView. The
        // callbacks of this subscriber drive the rest of the chain.
        AppUtils.saveToGallery(App.instance.baseContext, urlList[index], object : BaseSubscriber<Any>(EmptyView()) {
            override fun onSuccess(mData: Any) {
                AppUtils.runOnUI {
                    if (urlList.lastIndex > index) {
                        // The shadowing index is one past the save that just finished, so the
                        // toast shows how many URLs are already saved.
                        val index = index + 1
                        ToastUtils.showToast("正在下载：$index/${urlList.size}")
                        downloadSinglePic(urlList, index)
                    } else {
                        mIsDownloading = false
                        ToastUtils.showToast(AppUtils.getString(R.string.download_success))
                    }
                }
            }

            // Any failure ends the whole chain. The remaining URLs are not tried, and the flag is
            // cleared so a new download can start.
            override fun onError(e: Throwable) {
                super.onError(e)
                e.printStackTrace()
                mIsDownloading = false
                AppUtils.runOnUI {
                    ToastUtils.showToast(AppUtils.getString(R.string.download_error))
                }
            }
        })
    }

    override fun getUrlEntityData(targetPosition: Int, urlList: ArrayList<String>) {
        // An empty list skips the request and answers the view with null at once, the same answer
        // a failed response gets.
        if (urlList.isEmpty()) {
            mView?.onGetContentEntitySuc(targetPosition, null)
            return
        }
        val map = HashMap<String, Any>()
        map["urlList"] = urlList
        val jsonBody = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map))

        addSubscribe(mRetrofit.getReportContentEntityByUrl(jsonBody).compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<ReportContentEntityBean>>(mView, false) {
                    override fun onSuccess(mData: BaseResponse<ReportContentEntityBean>) {
                        if (mData.success == true) {
                            // targetPosition is passed back unchanged, so each answer carries the
                            // position it was requested for, even when requests overlap.
                            mView?.onGetContentEntitySuc(targetPosition, mData.result)
                        } else {
                            mView?.onGetContentEntitySuc(targetPosition, null)
                            // On failure the view gets null first. Then the server's errorDesc is
                            // shown as a toast, if there is one.
                            mData.errorDesc?.let { ToastUtils.showToast(it) }
                        }
                    }
                }))
    }
}
