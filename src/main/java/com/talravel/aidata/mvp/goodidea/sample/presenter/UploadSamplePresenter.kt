/*
 * Backs the upload-sample screen: each method builds a request through RetrofitHelper, runs it
 * through rxSchedulerHelper, registers the subscription with addSubscribe, and reports the result
 * to the view through UploadSampleContract callbacks. A sample is created when no id is given and
 * edited when one is. An image upload first fetches a temporary OSS token, then uploads the file
 * and replaces the entry's local path with the returned URL. Category filters load as a chain: the
 * base filter list comes first, then three gender trees one after another. All of them collect in
 * mFilterDataList before the view gets the list.
 */
package com.talravel.aidata.mvp.goodidea.sample.presenter

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.IDUtils
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.mvp.aidata.opt.model.OssTokenBean
import com.talravel.aidata.mvp.aidata.team.model.MemberInfoBean
import com.talravel.aidata.mvp.goodidea.sample.bean.SampleLabelBean
import com.talravel.aidata.mvp.goodidea.sample.impl.UploadSampleContract
import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemTreeValueBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.ImgUrl
import com.talravel.aidata.mvp.zhikuan.inspiration.model.SampleCreateResultBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.SamplePicInfoBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class UploadSamplePresenter @Inject
constructor(private val mRetrofit: RetrofitHelper) : RxPresenter<UploadSampleContract.View>(), UploadSampleContract.Presenter<UploadSampleContract.View> {
    // Filled by loadCategoryList and then by the loadGenderList chain. The same list instance goes
    // to the view on both success and error.
    var mFilterDataList: ArrayList<FliterDataBean> = arrayListOf()
    private val bucketName = "zhiyi-image"
    override fun uploadSample(alreadyUploadPicList: List<ImgUrl>?, hashMap: HashMap<String, String>, sampleId: String?) {
        val requestMap = hashMapOf<String, Any>().apply {
            // Entries with empty values are dropped. A null or empty picture list adds no
            // imgUrlList key. Example: {name:"a", note:""} with no pictures sends only name.
            putAll(hashMap.filterValues { it.isNotEmpty() })
            if (!alreadyUploadPicList.isNullOrEmpty()) {
                put("imgUrlList", alreadyUploadPicList)
            }
        }
        // A null or empty sampleId means create. Otherwise the same body, plus an id key, goes to
        // the edit endpoint.
        if (sampleId.isNullOrEmpty()) {
            class CreateSampleSubscriber(view: UploadSampleContract.View?) :
                BaseSubscriber<BaseResponse<SampleCreateResultBean>>(view, true) {
                override fun onSuccess(mData: BaseResponse<SampleCreateResultBean>) {
                    // success is nullable, so a null flag counts as failure.
                    mView?.onUploadReturn(mData.success == true)
                }

            }

            val toJson = GsonUtil.mGson.toJson(requestMap)
            val jsonMediaType = NetworkUtils.buildJsonMediaType(toJson)
            val subscriber = mRetrofit.uploadSampleInfo(jsonMediaType).compose(rxSchedulerHelper())
                    .subscribeWith(CreateSampleSubscriber(mView))
            addSubscribe(subscriber)
        } else {
            class EditSampleSubscriber(view: UploadSampleContract.View?) :
                BaseSubscriber<BaseResponse<Boolean>>(view, true) {
                override fun onSuccess(mData: BaseResponse<Boolean>) {
                    mView?.onUploadReturn(mData.success == true)
                }

            }

            // Set after filtering, so it replaces any id entry that came in through hashMap.
            requestMap["id"] = sampleId

            val toJson = GsonUtil.mGson.toJson(requestMap)
            val jsonMediaType = NetworkUtils.buildJsonMediaType(toJson)
            val subscriber = mRetrofit.editSampleInfo(jsonMediaType).compose(rxSchedulerHelper())
                    .subscribeWith(EditSampleSubscriber(mView))
            addSubscribe(subscriber)
        }
    }

    // Builds a new client from the STS fields of the token response on every upload.
    private fun initOss(it: BaseResponse<OssTokenBean>): OSSClient {
        // 用ossToken构建凭证
        val credential = OSSStsTokenCredentialProvider(
                it.result?.sign?.AccessKeyId,
                it.result?.sign?.AccessKeySecret,
                it.result?.sign?.SecurityToken
        )
        // 配置信息
        val conf = ClientConfiguration().apply {
            // Timeouts are in milliseconds, so 15 * 1000 gives 15 seconds for both connection and
            // socket.
            connectionTimeout = 15 * 1000
            // socket超时
            socketTimeout = 15 * 1000
            // 最大并发请求数
            maxConcurrentRequest = 8
            // 用于失败后重试的次数
            maxErrorRetry = 2
        }
        return OSSClient(App.instance, com.talravel.aidata.network.api.HttpUrl.getOssEndpoint(), credential, conf)
    }

    // list[position].mainUrl is used as the local file path. position must be a valid index, or
    // the lookup throws before any request is made.
    override fun uploadImg(list: ArrayList<ImgUrl>, position: Int) {
        val fileName = list[position].mainUrl

        val subscriber = mRetrofit.getOssToken()
                .map {
                    // The OSS client creation and the putObject call run inside map, so the upload
                    // blocks the thread that emits the token. An exception thrown there reaches
                    // onError below.
                    val ossClient = initOss(it)
                    // 上传本地图片，返回公开访问地址
                    val objectKey = "self-selected/" + IDUtils.createID() + ".jpg"
                    val putObjectRequest = PutObjectRequest(bucketName, objectKey, fileName)
                    val initLog = ossClient.putObject(putObjectRequest)
                    KhLog.e(initLog.toString())
                    val url = ossClient.presignPublicObjectURL(bucketName, putObjectRequest.objectKey)
                    url
                }.compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<String>(mView) {
                    override fun onSuccess(mData: String) {
                        // Overwrites the local path in the caller's list with the URL, then passes
                        // the same list and position back so the view can move to the next item.
                        list[position].mainUrl = mData
                        mView?.onUploadImgSuc(list, position)
                    }

                    override fun onError(e: Throwable) {
                        // On any failure the entry keeps its local path.
                        mView?.onUploadImgFail(list, position)
                    }
                })
        addSubscribe(subscriber)
    }

    // The view gets the first result, or null when success is not true or the result list is
    // missing or empty.
    override fun getSample(sampleId: String, sampleCode: String) {
        class SampleInfoSubscriber(view: UploadSampleContract.View?) :
                BaseSubscriber<BaseResponse<BasePageResponse<SamplePicInfoBean>>>(view,true) {
            override fun onSuccess(mData: BaseResponse<BasePageResponse<SamplePicInfoBean>>) {
                if (mData.success == true) {
                    mView?.onSampleInfoReturn(mData.result?.resultList?.getOrNull(0))
                } else {
                    mView?.onSampleInfoReturn(null)
                }
            }
        }

        // rankStatus is always sent. id and sampleCode are added only when non-empty, so two empty
        // arguments query by rankStatus alone.
        val map = HashMap<String,String>()
        with(map) {
            put("rankStatus", "1")
            if (sampleId.isNotEmpty()) {
                put("id", sampleId)
            }
            if (sampleCode.isNotEmpty()) {
                put("sampleCode", sampleCode)
            }
        }

        val toJson = GsonUtil.mGson.toJson(map)
        val jsonMediaType = NetworkUtils.buildJsonMediaType(toJson)
        // Sends the fixed arguments 0 and 20 with the JSON body.
        val subscriber = mRetrofit.querySampleInfo(0, 20, jsonMediaType)
                .compose(rxSchedulerHelper())
                .subscribeWith(SampleInfoSubscriber(mView))
        addSubscribe(subscriber)
    }

    override fun getSampleLabelList() {
        class SampleLabelSubscriber(view: UploadSampleContract.View?) :
                BaseSubscriber<BaseResponse<SampleLabelBean>>(view) {
            override fun onSuccess(mData: BaseResponse<SampleLabelBean>) {
                if (mData.success == true) {
                    // Passes the label bean through, or null when success is not true.
                    mView?.onGetSampleLabelSuc(mData.result)
                } else {
                    mView?.onGetSampleLabelSuc(null)
                }
            }
        }
        val subscriber = mRetrofit.getSampleLabelList()
                .compose(rxSchedulerHelper())
                .subscribeWith(SampleLabelSubscriber(mView))
        addSubscribe(subscriber)
    }

    override fun getMemberList() {
        class MemberListSubscriber(view: UploadSampleContract.View?) :
                BaseSubscriber<BaseResponse<BasePageResponse<MemberInfoBean>>>(view) {
            override fun onSuccess(mData: BaseResponse<BasePageResponse<MemberInfoBean>>) {
                if (mData.success == true) {
                    // Passes the member list, or null when success is not true, so the view
                    // handles both cases in one callback.
                    mView?.onGetMemberSuccess(mData.result?.resultList)
                } else {
                    mView?.onGetMemberSuccess(null)
                }
            }

        }
        // Fixed query: type 2, pageSize 200, queryType 1.
        val map = HashMap<String, String>().apply {
            put("type", "2")
            put("pageSize", "200")
            put("queryType", "1")
        }
        val subscriber = mRetrofit.getMemberList(map)
                .compose(rxSchedulerHelper())
                .subscribeWith(MemberListSubscriber(mView))
        addSubscribe(subscriber)
    }

    /** 加载品类列表 */
    override fun loadCategoryList() {
        class CategoryListSubscriber(view: UploadSampleContract.View?) :
                BaseSubscriber<BaseResponse<ArrayList<FliterDataBean>>>(view, true) {
            override fun onSuccess(mData: BaseResponse<ArrayList<FliterDataBean>>) {
                if (mData.success == true) {
                    // On success the base filters are appended and the gender chain starts with
                    // "女装". This subscriber never calls onListResultSuc itself; only the end of
                    // the chain does.
                    mData.result?.let { mFilterDataList.addAll(it) }
                    loadGenderList("女装")
                } else {
                    // Unlike failures later in the chain, this error passes null instead of the
                    // partial list.
                    mView?.onListResultError(null)
                    mView?.showError(mData.errorDesc)
                }
            }
        }
        val subscriber = mRetrofit.getFliterData()
                .compose(rxSchedulerHelper())
                .subscribeWith(CategoryListSubscriber(mView))
        addSubscribe(subscriber)
    }

    // 依次加载女装、鞋靴、童装的品类，全部加载完后回调
    fun loadGenderList(gender: String) {
        // Each success starts the next request: "女装", then "鞋靴", then "童装". Any other gender
        // string adds its tree and ends the chain by reporting the list. A failure or a null
        // result at any step stops the chain.
        val subscriber = mRetrofit.getGenderCategoryList(gender)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<ItemTreeValueBean>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<ItemTreeValueBean>) {
                        if (mData.success == true && mData.result != null) {
                            // "鞋靴" is titled with the shoes_category string and "女装" with the
                            // goods_type string. Any other gender keeps its own text as the item
                            // name.
                            val fliterDataBean = when (gender) {
                                "鞋靴" -> FliterDataBean(null, null, null, AppUtils.resource.getString(R.string.shoes_category), mData.result)
                                "女装" -> FliterDataBean(null, null, null, AppUtils.resource.getString(R.string.goods_type), mData.result)
                                else -> FliterDataBean(null, null, null, gender, mData.result)
                            }
                            if (gender == "女装") {
                                // Only the first base entry titled goods_type is removed before
                                // the tree version is appended. So that title appears once, now at
                                // the end of the list.
                                val list = mFilterDataList.filter {
                                    it.itemName == AppUtils.resource.getString(R.string.goods_type)
                                }.toList()
                                list.getOrNull(0)?.let {
                                    mFilterDataList.remove(it)
                                }
                                mFilterDataList.add(fliterDataBean)
                                loadGenderList("鞋靴")
                            } else if (gender == "鞋靴") {
                                mFilterDataList.add(fliterDataBean)
                                loadGenderList("童装")
                            } else {
                                mFilterDataList.add(fliterDataBean)
                                mView?.onListResultSuc(mFilterDataList)
                            }
                        } else {
                            // The view receives whatever was collected before the failure,
                            // together with the server's error text.
                            mView?.onListResultError(mFilterDataList)
                            mView?.showError(mData.errorDesc)
                        }
                    }
                })
        addSubscribe(subscriber)
    }
}
