/*
 * Handles the picture preview page. Downloads go straight to AppUtils.downloadMainUrl, and an
 * image edit is sent as a caller-built RequestBody. The edit callback receives deleteUrl and
 * position exactly as the caller passed them, so the view learns which image to drop, and where,
 * only after the server reports success.
 */
package com.talravel.aidata.mvp.zhikuan.picture.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.zhikuan.subscribe.impl.PreviewPictureContract
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import okhttp3.RequestBody
import java.util.ArrayList
import javax.inject.Inject

class PreviewPicturePresenter @Inject constructor(private val mRetrofit: RetrofitHelper) : RxPresenter<PreviewPictureContract.View>(), PreviewPictureContract.Presenter<PreviewPictureContract.View> {

    override fun startDownload(urlList: ArrayList<String>) {
        AppUtils.downloadMainUrl(urlList)
    }

    override fun editBlogImage(requestBody: RequestBody,deleteUrl:String, position: Int) {
        addSubscribe(mRetrofit.editBlogImage(requestBody)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView,true){
            override fun onSuccess(mData: BaseResponse<Any>) {
                if (mData.success == true){
                    mView?.editBlogImageSuc(deleteUrl,position)

                }else{
                    // A refused edit shows errorDesc as a toast only when it is not null, and the
                    // view is not called.
                    mData.errorDesc?.let { ToastUtils.showToast(it) }
                }
            }

            override fun onError(e: Throwable) {
                // Only BaseSubscriber's own error handling runs; the view gets no callback on a
                // failed request.
                super.onError(e)
            }
        }))
    }
}
