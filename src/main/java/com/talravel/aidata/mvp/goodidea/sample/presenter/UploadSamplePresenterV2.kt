/*
 * Uploads sample data through the Retrofit helper and the Alibaba Cloud OSS SDK, reporting each
 * outcome to the attached view. uploadImg fetches an STS token, builds an OSS client from it,
 * uploads one local image and swaps that list entry's path for a presigned public URL.
 * uploadSample posts the form fields, mSampleProcessId and any uploaded images as one JSON body.
 * getSampleProcessList loads processes newest-chosen first.
 */
package com.talravel.aidata.mvp.goodidea.sample.presenter

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.talravel.aidata.App
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.IDUtils
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.mvp.aidata.opt.model.OssTokenBean
import com.talravel.aidata.mvp.goodidea.sample.bean.SampleProcessBean
import com.talravel.aidata.mvp.goodidea.sample.impl.UploadSampleContract2
import com.talravel.aidata.mvp.zhikuan.inspiration.model.ImgUrl
import com.talravel.aidata.mvp.zhikuan.inspiration.model.SampleCreateResultBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class UploadSamplePresenterV2 @Inject constructor(private val mRetrofit: RetrofitHelper) :
    RxPresenter<UploadSampleContract2.View>(), UploadSampleContract2.Presenter<UploadSampleContract2.View> {

    /**
     * Sent as the processId field of every uploadSample body; nothing in this class assigns it, so
     * callers set it before uploading.
     */
    var mSampleProcessId = ""


    /**
     * Builds a new OSS client for each upload from the token response's STS credentials; a null
     * result or sign passes null keys to the provider. Timeouts are 15 s, with at most 8
     * concurrent requests and 2 retries.
     */
    private fun initOss(data: BaseResponse<OssTokenBean>): OSSClient {
        val accessKeyId = data.result?.sign?.AccessKeyId
        val accessKeySecret = data.result?.sign?.AccessKeySecret
        val securityToken = data.result?.sign?.SecurityToken
        val credentialProvider = OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken)
        val conf = ClientConfiguration()
        conf.connectionTimeout = 15 * 1000
        conf.socketTimeout = 15 * 1000
        conf.maxConcurrentRequest = 8
        conf.maxErrorRetry = 2
        conf.ipWithHeader = com.talravel.aidata.network.api.HttpUrl.getOssIpWithHeader()
        return OSSClient(App.instance, endPoint, credentialProvider, conf)
    }

    private val endPoint = com.talravel.aidata.network.api.HttpUrl.getOssEndpoint()
    private val bucketName = "zhiyi-image"

    override fun uploadImg(list: ArrayList<ImgUrl>, position: Int) {
        val mainUrl = list[position].mainUrl
        addSubscribe(
            mRetrofit.getOssToken()
            .map {
                // The upload runs inside map as a blocking putObject call, so any exception from
                // the token, client or upload reaches onError.
                val client = initOss(it)
                // Each call gets a key under self-selected/ named by IDUtils.createID(), always
                // ending in .jpg.
                val objectKey = "self-selected/${IDUtils.createID()}.jpg"
                val put = PutObjectRequest(bucketName, objectKey, mainUrl)
                val putResult = client.putObject(put)
                KhLog.e(putResult.toString())
                client.presignPublicObjectURL(bucketName, put.objectKey)
            }
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<String>(mView) {
                override fun onSuccess(t: String) {
                    // The same list instance is changed in place, replacing the local path with
                    // the presigned URL before the view gets it.
                    list[position].mainUrl = t
                    mView?.apply {
                        onUploadImgSuc(list, position)
                    }
                }

                override fun onError(e: Throwable) {
                    mView?.apply {
                        onUploadImgFail(list, position)
                    }
                }
            }))
    }

    override fun uploadSample(
        alreadyUploadPicList: List<ImgUrl>?,
        hashMap: HashMap<String, String>
    ) {
        // processId goes in first, then every non-empty form field is copied over it, so a
        // non-empty "processId" key in hashMap replaces mSampleProcessId; empty values are
        // dropped.
        val newTaskInfo = HashMap<String, Any?>()
        newTaskInfo["processId"] = mSampleProcessId
        hashMap.entries
            .filter { (_, value) -> value.isNotEmpty() }
            .associateTo(newTaskInfo) { (key, value) -> key to value }
        //特殊处理 部分字段
        if (!alreadyUploadPicList.isNullOrEmpty()) {
            // Only set when at least one image exists, so a null or empty list leaves imgUrlList
            // out of the JSON.
            newTaskInfo["imgUrlList"] = alreadyUploadPicList
        }
        addSubscribe(
            mRetrofit.uploadSampleInfo(NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(newTaskInfo)))
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<SampleCreateResultBean>>(mView, true) {
                    override fun onSuccess(t: BaseResponse<SampleCreateResultBean>) {
                        // A null success flag counts as failure.
                        mView?.onUploadReturn(t.success == true)
                    }
                })
        )
    }

    override fun getSampleProcessList() {

        // Sorted by lastChooseTime descending, so the most recently chosen process comes first.
        val params = HashMap<String, String>()
        params["sortField"] = "lastChooseTime"
        params["sortType"] = "desc"
        addSubscribe(
            mRetrofit.getSampleProcessList(params)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseListResponse<SampleProcessBean>>(mView, true) {
                override fun onSuccess(t: BaseListResponse<SampleProcessBean>) {
                    val result = arrayListOf<SampleProcessBean>()
                    // A null result yields an empty list, so the view always gets a non-null list.
                    t.result?.let { result.addAll(it) }
                    mView?.showSampleProcessListSuccess(result)
                    }
                }))
    }
}
