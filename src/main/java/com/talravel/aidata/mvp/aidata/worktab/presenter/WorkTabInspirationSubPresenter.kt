/*
 * Uploads a queue of local pictures one at a time. Each picture gets a fresh OSS temporary
 * credential, is put to OSS, and its address is then attached to its target inspiration.
 * upload(position) walks the queue by calling itself: on success it reports position+1 of total
 * and moves to the next index, and on failure it records the index and stops with the queue kept.
 * When idle, addUploadPicList resumes from a failed index; continueUpload retries a given index,
 * and stopUpload clears everything. The queue is emptied only when a run reaches its end or is
 * stopped, so getTotalPicNumber also counts pictures already sent.
 */
package com.talravel.aidata.mvp.aidata.worktab.presenter

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.talravel.aidata.App
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.IDUtils
import com.talravel.aidata.mvp.aidata.opt.model.OssTokenBean
import com.talravel.aidata.mvp.aidata.worktab.impl.WorkTabInspirationSubContract
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * 把本地图片逐张上传到灵感集：先取 OSS 临时凭证上传图片，再把图片地址提交到灵感集；
 * 每传完一张回调进度，失败时停在失败的那一张，可从该位置继续上传
 */
class WorkTabInspirationSubPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
    RxPresenter<WorkTabInspirationSubContract.View>(),
    WorkTabInspirationSubContract.Presenter<WorkTabInspirationSubContract.View> {

    private val endPoint = com.talravel.aidata.network.api.HttpUrl.getOssEndpoint()
    private val bucketName = "zhiyi-image"

    /** 待上传的图片路径及其目标灵感集 */
    private val mUploadList = ArrayList<Pair<String, String>>()
    /**
     * The token-and-upload chain in flight, kept so stopUpload can dispose it.
     */
    private var mCurrentDisposable: Disposable? = null
    /** 上传失败停住的位置，没有失败时为 -1 */
    private var mFailedPosition = -1

    /** 是否正在上传 */
    var isUploading = false
        private set

    override fun addUploadPicList(list: ArrayList<String>, id: String) {
        // When idle after a failure, new pictures are appended but the run restarts at the failed
        // index. For example, if upload failed at 2 of 5 and 3 more are added, the queue holds 8
        // and uploading starts at 2. Otherwise it starts at the first appended index.
        val startPosition = if (!isUploading && mFailedPosition >= 0) mFailedPosition else mUploadList.size
        list.forEach { mUploadList.add(Pair(it, id)) }
        // Nothing starts while a run is active, because that run walks on to the new tail by
        // itself. An empty list with no earlier failure also starts nothing.
        if (!isUploading && startPosition < mUploadList.size) {
            upload(startPosition)
        }
    }

    override fun continueUpload(filePath: String, inspirationId: String, position: Int) {
        // Out-of-range positions are ignored. The entry is replaced before retrying, so the retry
        // can use a new path or target.
        if (position in mUploadList.indices) {
            mUploadList[position] = Pair(filePath, inspirationId)
            upload(position)
        }
    }

    override fun stopUpload() {
        mCurrentDisposable?.dispose()
        mCurrentDisposable = null
        mUploadList.clear()
        isUploading = false
        mFailedPosition = -1
    }

    /**
     * 本次上传的图片总数（含已上传和待上传）
     */
    fun getTotalPicNumber(): Int = mUploadList.size

    private fun upload(position: Int) {
        // Cleared before every step, so a run that moved on or finished no longer resumes from an
        // old failure.
        mFailedPosition = -1
        // Past the last index the run is finished. Emptying the queue here is what brings
        // getTotalPicNumber back to 0.
        if (position >= mUploadList.size) {
            isUploading = false
            mUploadList.clear()
            mView?.onChangeEnd()
            return
        }
        isUploading = true
        val (filePath, inspirationId) = mUploadList[position]
        // The total is read at the start of each step, so pictures added mid-run appear in the
        // next step's count, not this one.
        val total = mUploadList.size
        // A new token is fetched for every picture. The URL returned by putToOss becomes a JSON
        // body with a one-element imgUrlList.
        mCurrentDisposable = mRetrofit.getOssToken()
            .map { putToOss(it, filePath) }
            .flatMap { url ->
                val map = HashMap<String, Any>()
                map["inspirationId"] = inspirationId
                map["imgUrlList"] = arrayListOf(url)
                mRetrofit.uploadIntoInspirationNew(NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map)))
            }
            .compose(rxSchedulerHelper())
            .subscribe({
                // A response whose success is not true is treated the same as a thrown error.
                if (it.success == true) {
                    mView?.onChangeText(position + 1, total)
                    upload(position + 1)
                } else {
                    onUploadFailed(filePath, inspirationId, position, total)
                }
            }, {
                onUploadFailed(filePath, inspirationId, position, total)
            })
        mCurrentDisposable?.let { addSubscribe(it) }
    }

    private fun onUploadFailed(filePath: String, inspirationId: String, position: Int, total: Int) {
        isUploading = false
        mFailedPosition = position
        mView?.onChangeTextError(filePath, inspirationId, position, position, total)
    }

    /**
     * 上传到 OSS，返回图片的公开地址
     */
    private fun putToOss(token: BaseResponse<OssTokenBean>, filePath: String): String {
        val sign = token.result?.sign
        val credentialProvider = OSSStsTokenCredentialProvider(sign?.AccessKeyId, sign?.AccessKeySecret, sign?.SecurityToken)
        val conf = ClientConfiguration()
        // The 15 s connect and socket timeouts, 8 concurrent requests and 2 retries apply to this
        // one put.
        conf.connectionTimeout = 15 * 1000
        conf.socketTimeout = 15 * 1000
        conf.maxConcurrentRequest = 8
        conf.maxErrorRetry = 2
        val client = OSSClient(App.instance, endPoint, credentialProvider, conf)
        // Every object gets a new key from IDUtils.createID under the self-selected/ prefix,
        // always with a .jpg suffix.
        val objectKey = "self-selected/${IDUtils.createID()}.jpg"
        client.putObject(PutObjectRequest(bucketName, objectKey, filePath))
        // The returned address is what gets submitted to the inspiration.
        return client.presignPublicObjectURL(bucketName, objectKey)
    }
}
