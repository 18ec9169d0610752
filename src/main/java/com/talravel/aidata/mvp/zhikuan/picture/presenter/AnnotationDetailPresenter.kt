/*
 * Sends the annotation requests for one picture to the server and uploads annotation pictures to
 * OSS. getPicAnnotationList loads the list and hands it to the view. After a successful change,
 * deleteAnnotation and saveAnnotation first notify the view and then call getPicAnnotationList
 * again, using keys from the same request map, so a fresh list follows the view's change callback.
 * uploadImg fetches an STS token, builds an OSSClient from it through initOss, puts the file and
 * returns the picture's URL to the view. Every request is registered through addSubscribe.
 */
package com.talravel.aidata.mvp.zhikuan.picture.presenter

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.talravel.aidata.App
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.IDUtils
import com.talravel.aidata.mvp.aidata.opt.model.OssTokenBean
import com.talravel.aidata.mvp.zhikuan.picture.impl.AnnotationDetailContract
import com.talravel.aidata.mvp.zhikuan.picture.model.PicAnnotationBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import java.util.HashMap
import javax.inject.Inject

/**
 * The annotations of one picture: loading them, adding or editing one (with an uploaded picture)
 * and deleting one. Every change reloads the list.
 */
class AnnotationDetailPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
    RxPresenter<AnnotationDetailContract.View>(),
    AnnotationDetailContract.Presenter<AnnotationDetailContract.View> {

    /**
     * The OSS bucket that every annotation picture is put into; the same name is used again to
     * build the picture's URL.
     */
    private val bucketName = "zhiyi-image"

    override fun getPicAnnotationList(
        type: String,
        mainUrl: String,
        targetId: String,
        isNeedExitEdit: Boolean?,
        isShowLoading: Boolean?
    ) {
        // Finding annotations needs both the post and the picture. If either is empty, a toast is
        // shown and no request is sent. The reloads below also stop here when their map lacks
        // those keys.
        if (targetId == "" || mainUrl == "") {
            ToastUtils.showToast("系统异常")
            return
        }
        val param = hashMapOf<String, Any>("targetId" to targetId, "mainUrl" to mainUrl, "type" to type)
        // The loading indicator shows only when isShowLoading is true, so null counts as no
        // loading. A successful response with a null result never reaches the view; a failed one
        // shows the server's errorDesc if it has one.
        addSubscribe(mRetrofit.getBlogAnnotationList(NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(param)))
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<PicAnnotationBean>>(mView, isShowLoading == true) {
                override fun onSuccess(mData: BaseResponse<PicAnnotationBean>) {
                    if (mData.success == true) {
                        mData.result?.let { mView?.onGetPicAnnotationListSuc(it, isNeedExitEdit) }
                    } else {
                        mData.errorDesc?.let { ToastUtils.showToast(it) }
                    }
                }
            }))
    }

    override fun deleteAnnotation(type: String, map: HashMap<String, String>, isNeedExitEdit: Boolean?) {
        addSubscribe(mRetrofit.deleteBlogAnnotation(NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map)))
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<Any>) {
                    if (mData.success == true) {
                        ToastUtils.showToast("批注删除成功")
                        // The view is told first and the list is reloaded after. A missing mainUrl
                        // or targetId becomes an empty string, which makes the reload stop at the
                        // guard in getPicAnnotationList.
                        mView?.onDeleteAnnotationSuc(map["mainUrl"].orEmpty(), map["targetId"], map["id"])
                        getPicAnnotationList(type, map["mainUrl"].orEmpty(), map["targetId"].orEmpty(), isNeedExitEdit)
                    } else {
                        mData.errorDesc?.let { ToastUtils.showToast(it) }
                    }
                }
            }))
    }

    /**
     * Puts the annotation picture at filePath on OSS; the view gets its public URL.
     */
    override fun uploadImg(filePath: String) {
        // putObject waits until the file is stored. Because it runs inside map, a failure of the
        // put, the token fetch or the URL building ends in onError, which shows a toast. Each
        // upload gets a fresh key of the form self-selected/<createID>.jpg.
        addSubscribe(mRetrofit.getOssToken()
            .map { bean ->
                val oss = initOss(bean)
                val put = PutObjectRequest(bucketName, "self-selected/" + IDUtils.createID() + ".jpg", filePath)
                oss.putObject(put)
                oss.presignPublicObjectURL(bucketName, put.objectKey)
            }
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<String>(mView, true) {
                override fun onSuccess(mData: String) {
                    mView?.onUploadImgSuc(mData)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    ToastUtils.showToast("图片上传失败")
                }
            }))
    }

    /**
     * Adds an annotation, or edits the one whose "id" is in map.
     */
    override fun saveAnnotation(type: String, map: HashMap<String, String>, isNeedExitEdit: Boolean?, isShowLoading: Boolean?) {
        val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map))
        // A non-empty id picks the endpoint: without one a new annotation is saved, with one that
        // annotation is edited.
        val request = if (map["id"].isNullOrEmpty()) mRetrofit.saveBlogAnnotation(body) else mRetrofit.editBlogAnnotation(body)
        addSubscribe(request
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<String>>(mView, isShowLoading == true) {
                override fun onSuccess(mData: BaseResponse<String>) {
                    if (mData.success == true) {
                        ToastUtils.showToast("批注保存成功")
                        // The server's result is passed on as the annotation id, falling back to
                        // the id in map when the result is null. The reload keeps the caller's
                        // isNeedExitEdit and isShowLoading.
                        mView?.onModifyAnnotationListSuc(
                            map["mainUrl"].orEmpty(), map["targetId"], mData.result ?: map["id"], isNeedExitEdit
                        )
                        getPicAnnotationList(type, map["mainUrl"].orEmpty(), map["targetId"].orEmpty(), isNeedExitEdit, isShowLoading)
                    } else {
                        mData.errorDesc?.let { ToastUtils.showToast(it) }
                    }
                }
            }))
    }

    /**
     * Builds a client from the STS credentials in the token response; a null sign passes a null
     * key, secret and token to the provider. Both timeouts are 15 000 ms, with up to 8 concurrent
     * requests and 2 retries on error.
     */
    private fun initOss(response: BaseResponse<OssTokenBean>): OSSClient {
        val ossSign = response.result?.sign
        val credentialProvider = OSSStsTokenCredentialProvider(
            ossSign?.AccessKeyId,
            ossSign?.AccessKeySecret,
            ossSign?.SecurityToken
        )
        val conf = ClientConfiguration()
        conf.connectionTimeout = 15 * 1000
        conf.socketTimeout = 15 * 1000
        conf.maxConcurrentRequest = 8
        conf.maxErrorRetry = 2
        return OSSClient(App.instance, com.talravel.aidata.network.api.HttpUrl.getOssEndpoint(), credentialProvider, conf)
    }
}
