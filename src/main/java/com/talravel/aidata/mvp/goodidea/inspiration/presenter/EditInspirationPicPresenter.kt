/*
 * Drives the screen that edits a picture in an inspiration. uploadImg gets a temporary OSS token
 * from the server, uploads the local file with the OSS SDK inside the map step, and writes the
 * resulting public URL back into the caller's list. The other methods each fetch or save one piece
 * of style data, such as detail, SKU info, tags, team properties or members, and pass the results
 * to the view. The save methods take a RequestBody that the caller has already built.
 */
package com.talravel.aidata.mvp.goodidea.inspiration.presenter

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.talravel.aidata.App
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.IDUtils
import com.talravel.aidata.mvp.aidata.opt.model.OssTokenBean
import com.talravel.aidata.mvp.aidata.team.model.MemberInfoBean
import com.talravel.aidata.mvp.goodidea.inspiration.impl.EditInspirationPicContract
import com.talravel.aidata.mvp.goodidea.inspiration.model.TeamPropertyBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.ImgUrl
import com.talravel.aidata.mvp.zhikuan.picture.model.InspirationPicStyleBean
import com.talravel.aidata.mvp.zhikuan.picture.model.PicTagBean
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.rxSchedulerHelper
import okhttp3.RequestBody
import javax.inject.Inject

/**
 * 编辑灵感集中的图片（款式）：上传图片、款式信息、团队自定义属性、成员
 */
class EditInspirationPicPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
    RxPresenter<EditInspirationPicContract.View>(), EditInspirationPicContract.Presenter<EditInspirationPicContract.View> {

    /**
     * Every upload goes to this fixed endpoint and bucket.
     */
    private val endPoint = "https://oss-cn-hangzhou.aliyuncs.com"
    private val bucketName = "zhiyi-image"

    /** 款式属性的目标类型 */
    private val propertyTargetType = "1"

    /**
     * 上传 list[position] 的本地图片到 OSS，成功后把该项替换为图片地址，回调同一个列表和位置
     */
    override fun uploadImg(list: ArrayList<ImgUrl>, position: Int, isEditBlog: Boolean?) {
        // A null flag is treated as false. If there is no item at position, or its mainUrl is
        // null, the method returns without a request or a callback.
        val isEdit = isEditBlog == true
        val localPath = list.getOrNull(position)?.mainUrl ?: return
        // The token response is mapped straight into the upload, so a failed token fetch or a
        // failed upload both end in onError of this one chain.
        addSubscribe(mRetrofit.getOssToken()
            .map { putToOss(it, localPath) }
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<String>(mView) {
                override fun onSuccess(t: String) {
                    // Changes the caller's list in place by replacing the local path with the URL,
                    // then passes the same list object back.
                    list[position].mainUrl = t
                    mView?.onUploadImgSuc(list, position, isEdit)
                }

                // super is not called, so onUploadImgFail is the only reaction to the error.
                override fun onError(e: Throwable) {
                    mView?.onUploadImgFail(list, position, isEdit)
                }
            }))
    }

    /**
     * Builds a new client for each upload from the token's STS credentials, with 15 second connect
     * and socket timeouts, up to 8 concurrent requests and 2 retries.
     */
    private fun putToOss(token: BaseResponse<OssTokenBean>, filePath: String): String {
        val sign = token.result?.sign
        val credentialProvider = OSSStsTokenCredentialProvider(sign?.AccessKeyId, sign?.AccessKeySecret, sign?.SecurityToken)
        val conf = ClientConfiguration()
        conf.connectionTimeout = 15 * 1000
        conf.socketTimeout = 15 * 1000
        conf.maxConcurrentRequest = 8
        conf.maxErrorRetry = 2
        val client = OSSClient(App.instance, endPoint, credentialProvider, conf)
        // A freshly generated id makes each key unique under self-selected, so separate uploads do
        // not overwrite each other.
        val objectKey = "self-selected/${IDUtils.createID()}.jpg"
        // putObject is the SDK's blocking call and throws on failure; Rx turns that into onError.
        client.putObject(PutObjectRequest(bucketName, objectKey, filePath))
        // Returns the object's public address without a signature.
        return client.presignPublicObjectURL(bucketName, objectKey)
    }

    override fun getPicInfo(unionId: String, blogId: String, inspirationId: String) {
        addSubscribe(mRetrofit.getPictureDetail(unionId, blogId, inspirationId)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseListResponse<PictureDetailBean>>(mView, true) {
                override fun onSuccess(mData: BaseListResponse<PictureDetailBean>) {
                    if (mData.success == true) {
                        mView?.onGetDetailSuccess(mData.result)
                    } else {
                        mView?.showError(mData.errorDesc)
                    }
                }
            }))
    }

    override fun getItemSkuInfo(inspirationId: String, entityId: String) {
        addSubscribe(mRetrofit.getItemSkuInfoV2(entityId, inspirationId)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<InspirationPicStyleBean>>(mView) {
                override fun onSuccess(mData: BaseResponse<InspirationPicStyleBean>) {
                    if (mData.success == true) {
                        mView?.onGetSKUDetailSuccess(mData.result)
                    } else {
                        mView?.showError(mData.errorDesc)
                    }
                }
            }))
    }

    override fun getPicTags(entityId: String) {
        addSubscribe(mRetrofit.getPicTags(entityId)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseListResponse<PicTagBean>>(mView) {
                override fun onSuccess(mData: BaseListResponse<PicTagBean>) {
                    // Unsuccessful tag responses are dropped without a view callback.
                    if (mData.success == true) {
                        mView?.onGetTagSuccess(mData.result)
                    }
                }
            }))
    }

    override fun getPropertyList(gender: String) {
        addSubscribe(mRetrofit.getPropertyList(propertyTargetType, gender)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseListResponse<TeamPropertyBean>>(mView) {
                override fun onSuccess(mData: BaseListResponse<TeamPropertyBean>) {
                    // Failure is reported as a null list through the same callback, so the view
                    // handles both outcomes in one place.
                    if (mData.success == true) {
                        mView?.onGetPropertyBeanSuc(mData.result)
                    } else {
                        mView?.onGetPropertyBeanSuc(null)
                    }
                }
            }))
    }

    /**
     * 新建款式：把图片加入灵感集
     */
    override fun addIntoInspiration(requestBody: RequestBody) {
        addSubscribe(mRetrofit.addIntoInspiration(requestBody)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<Any>) {
                    // The view always gets onUploadReturn with the success flag; on failure the
                    // error is shown first.
                    if (mData.success != true) mView?.showError(mData.errorDesc)
                    mView?.onUploadReturn(mData.success == true)
                }
            }))
    }

    /**
     * 保存款式信息（名称、描述、价格、标签、属性等）
     */
    override fun uploadPicStyleInfo(requestBody: RequestBody) {
        addSubscribe(mRetrofit.addStyleInfo(requestBody)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<Any>) {
                    // Same reporting as addIntoInspiration: the error is shown first, then the
                    // success flag is passed.
                    if (mData.success != true) mView?.showError(mData.errorDesc)
                    mView?.onUploadReturn(mData.success == true)
                }
            }))
    }

    override fun getMemberList() {
        val params = HashMap<String, String>()
        // The query uses fixed type and queryType values. Only a successful response reaches the
        // view, as the resultList of the returned page.
        params["type"] = "2"
        params["queryType"] = "1"
        addSubscribe(mRetrofit.getMemberList(params)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<MemberInfoBean>>>(mView) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<MemberInfoBean>>) {
                    if (mData.success == true) {
                        mView?.onMemberListSuc(mData.result?.resultList)
                    }
                }
            }))
    }
}
