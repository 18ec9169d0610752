/*
 * Fetches and deletes picture annotations through RetrofitHelper. Each request body is a map
 * serialized to JSON with GsonUtil and wrapped by NetworkUtils.buildJsonMediaType. Responses
 * arrive in BaseSubscriber callbacks, which check the success flag and then either hand the result
 * to the view or toast errorDesc. After a successful delete, the list is fetched again with the
 * mainUrl and targetId carried in the delete map, so the view receives the refreshed annotations.
 */
package com.talravel.aidata.mvp.zhikuan.picture.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zhikuan.picture.impl.AnnotationListContract
import com.talravel.aidata.mvp.zhikuan.picture.model.PicAnnotationBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class AnnotationListPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
    RxPresenter<AnnotationListContract.View>(),
    AnnotationListContract.Presenter<AnnotationListContract.View> {

    override fun getPicAnnotationList(type: String, mainUrl: String, targetId: String) {

        var parame = hashMapOf<String, Any>()

        // Both targetId and mainUrl must be non-empty, otherwise no request is sent and only a
        // fixed toast is shown. type is not checked, so an empty type is still sent.
        if (targetId != "" && mainUrl != "") {
            parame["targetId"] = targetId
            parame["mainUrl"] = mainUrl
            parame["type"] = type

            val strEntity = GsonUtil.mGson.toJson(parame)
            val body = NetworkUtils.buildJsonMediaType(strEntity)
            addSubscribe(
                mRetrofit.getBlogAnnotationList(body)
                    .compose(rxSchedulerHelper())
                    .subscribeWith(object :
                        BaseSubscriber<BaseResponse<PicAnnotationBean>>(mView, true) {
                        override fun onSuccess(mData: BaseResponse<PicAnnotationBean>) {
                            if (mData.success == true) {
                                // A successful response with a null result reaches neither the
                                // view nor a toast.
                                mData.result?.let { mView?.onGetPicAnnotationListSuc(it) }
                            } else {
                                mData.errorDesc?.let { ToastUtils.showToast(it) }
                            }
                        }

                        override fun onError(e: Throwable) {
                            super.onError(e)
                        }
                    })
            )
        } else {
            ToastUtils.showToast("系统异常")
        }
    }


    override fun deleteAnnotation(type: String, map: HashMap<String, String>) {
        val strEntity = GsonUtil.mGson.toJson(map)
        val body = NetworkUtils.buildJsonMediaType(strEntity)
        addSubscribe(mRetrofit.deleteBlogAnnotation(body)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<Any>) {
                    if (mData.success == true) {
                        ToastUtils.showToast("批注删除成功")
                        // The reload uses the map's mainUrl and targetId. If either key is absent,
                        // orEmpty gives "" and the guard in getPicAnnotationList stops the reload
                        // with its toast. For example, a map without mainUrl produces no second
                        // request.
                        getPicAnnotationList(type, map["mainUrl"].orEmpty(), map["targetId"].orEmpty())
                    } else {
                        mData.errorDesc?.let { ToastUtils.showToast(it) }
                    }
                }
                override fun onError(e: Throwable) {
                    super.onError(e)
                }
            })
        )
    }
}
