/*
 * Saves a category model and feeds its form with lookup lists. Saving turns a parameter map into
 * JSON and posts it to a create or edit endpoint. When a local image path is given, it first
 * fetches an OSS token, uploads the image and puts the image URL into the map before the JSON is
 * built. The loaders for shop types, groups, properties and categories answer from a cache when it
 * holds data, and otherwise call the server and then report to the view. Shop types and groups are
 * cached in this instance, while properties and categories are cached as JSON strings in
 * GoodsFilterPresenter's shared fields.
 */
package com.talravel.aidata.mvp.aidata.opt.presenter

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.google.gson.reflect.TypeToken
import com.talravel.aidata.App
import com.talravel.aidata.base.BaseResponse
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.goods.model.PropertyBean
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsFilterPresenter
import com.talravel.aidata.mvp.aidata.opt.impl.NewCategoryModelContract
import com.talravel.aidata.mvp.aidata.opt.model.IntBooleanBean
import com.talravel.aidata.mvp.aidata.opt.model.OssTokenBean
import com.talravel.aidata.mvp.aidata.shop.model.GroupListBean
import com.talravel.aidata.mvp.aidata.shop.model.GroupTypeBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GsonUtil
import com.talravel.aidata.utils.IDUtils
import com.talravel.aidata.utils.KhLog
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.SpUserInfoUtils
import com.talravel.aidata.utils.TrackLogManager
import com.talravel.aidata.utils.rxSchedulerHelper
import io.reactivex.Flowable
import javax.inject.Inject

class NewCategoryModelPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) : RxPresenter<NewCategoryModelContract.View>(), NewCategoryModelContract.Presenter<NewCategoryModelContract.View> {

    /**
     * Filled once by getTeamList and returned as is on later calls; nothing here clears it.
     */
    var mGroupData = ArrayList<GroupTypeBean>()
    /**
     * Cache for getShopTypeList; once it is non-empty, later calls reuse it whatever
     * rootCategoryId they pass.
     */
    var mShopType = ArrayList<String>()
    private val bucketName = "zhiyi-web"

    /**
     * Called from inside the upload filters, which run in the stream rather than in the
     * subscriber, so the view call is handed to AppUtils.runOnUI.
     */
    private fun postSaveError(msg: String) {
        AppUtils.runOnUI { mView?.onSaveError(msg) }
    }
    override fun createCategoryModel(filePath: String?, hashMap: HashMap<String, Any?>) {
        // The "1" seed is ignored; it only lets the branch on filePath run inside flatMap when the
        // stream is subscribed.
        val disposable = Flowable.just("1")
            .flatMap {
                // A null or blank path skips the upload and posts the map exactly as given.
                if (filePath == null || filePath.isBlank()) {
                    val json = GsonUtil.mGson.toJson(hashMap)
                    val mediaType = NetworkUtils.buildJsonMediaType(json)
                    mRetrofit.createCategoryModel(mediaType)
                } else {
                    mRetrofit.getOssToken()
                        .filter {
                            if (it.success != true) {
                                postSaveError("保存图片失败")
                            }
                            it.success == true
                        }
                        .filter {
                            try {
                                val oss = initOss(it)
                                // The key is self-selected/ plus a fresh IDUtils id and .jpg, so
                                // each save writes a new object in the bucket.
                                val put = PutObjectRequest(
                                    bucketName,
                                    "self-selected/${IDUtils.createID()}.jpg",
                                    filePath
                                )
                                // putObject is the OSS SDK's blocking upload, so it runs on
                                // whatever thread the stream is subscribed on.
                                val result = oss.putObject(put)
                                KhLog.e(result.toString())
                                // The URL must be in hashMap before the next flatMap serializes
                                // it. Any exception while building the client, uploading or
                                // signing is caught and reported, and it ends the stream empty,
                                // just like a failed token.
                                val url = oss.presignPublicObjectURL(bucketName, put.objectKey)
                                hashMap.put("frontCoverImg", url)
                                true
                            } catch (e: Exception) {
                                e.printStackTrace()
                                postSaveError("保存图片失败")
                                false
                            }
                        }
                        .flatMap {
                            val json = GsonUtil.mGson.toJson(hashMap)
                            val mediaType = NetworkUtils.buildJsonMediaType(json)
                            mRetrofit.createCategoryModel(mediaType)
                        }
                }
            }
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<IntBooleanBean>>(mView) {
                override fun onSuccess(mData: BaseResponse<IntBooleanBean>) {
                    // Both the outer response and its result must report success. For example,
                    // success true with result.success false goes to the error branch, which
                    // prefers result.errorDesc and falls back to the outer errorDesc.
                    if (mData.success == true && mData.result?.success == true) {
                        mView?.onSaveSuccess()
                    } else {
                        mView?.onSaveError(mData.result?.errorDesc ?: mData.errorDesc)
                    }
                }

                // Network or parsing errors are first handled by BaseSubscriber, then the view
                // gets the error callback without a message.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    mView?.onSaveError()
                }
            })
        addSubscribe(disposable)
    }

    /**
     * 编辑行业模型
     */
    override fun editCategoryModel(filePath: String?, hashMap: HashMap<String, Any?>) {
        // Same flow as createCategoryModel, but it posts to the edit endpoint.
        val disposable = Flowable.just("1")
            .flatMap {
                if (filePath == null || filePath.isBlank()) {
                    val json = GsonUtil.mGson.toJson(hashMap)
                    val mediaType = NetworkUtils.buildJsonMediaType(json)
                    mRetrofit.editCategoryModel(mediaType)
                } else {
                    mRetrofit.getOssToken()
                        .filter {
                            if (it.success != true) {
                                postSaveError("保存图片失败")
                            }
                            it.success == true
                        }
                        .filter {
                            try {
                                val oss = initOss(it)
                                val put = PutObjectRequest(
                                    bucketName,
                                    "self-selected/${IDUtils.createID()}.jpg",
                                    filePath
                                )
                                val result = oss.putObject(put)
                                KhLog.e(result.toString())
                                val url = oss.presignPublicObjectURL(bucketName, put.objectKey)
                                hashMap.put("frontCoverImg", url)
                                true
                            } catch (e: Exception) {
                                // Unlike the create flow, the exception is not printed here.
                                postSaveError("保存图片失败")
                                false
                            }
                        }
                        .flatMap {
                            val json = GsonUtil.mGson.toJson(hashMap)
                            val mediaType = NetworkUtils.buildJsonMediaType(json)
                            mRetrofit.editCategoryModel(mediaType)
                        }
                }
            }
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<IntBooleanBean>>(mView) {
                override fun onSuccess(mData: BaseResponse<IntBooleanBean>) {
                    if (mData.success == true && mData.result?.success == true) {
                        // The id is read back from the map the caller passed. If it is not a
                        // String, for example after formatMap has turned "42" into the Int 42, the
                        // view receives null.
                        mView?.onSaveSuccess(hashMap["id"] as? String)
                    } else {
                        // Only the outer errorDesc is reported here, not result.errorDesc.
                        mView?.onSaveError(mData.errorDesc)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mView?.onSaveError()
                }
            })
        addSubscribe(disposable)
    }

    /**
     * Rewrites params in place before saving. When propertyName and propertyValue are both
     * non-blank, they are replaced by a propertyMap entry: a JSON array with one object whose name
     * and values keys carry them. For example, name "color" and value "red" give one object with
     * name "color" and values "red". If either is blank, both keys stay untouched.
     */
    override fun formatMap(params: HashMap<String, Any?>) {
        val value = params["propertyValue"]?.toString()
        val name = params["propertyName"]?.toString()
        if (!name.isNullOrBlank() && !value.isNullOrBlank()) {
            val propertyMap = HashMap<String, Any>().apply {
                put("name", name)
                put("values", value)
            }
            val obj = ArrayList<Any>().apply {
                add(propertyMap)
            }
            params["propertyMap"] = GsonUtil.mGson.toJson(obj)
            params.remove("propertyName")
            params.remove("propertyValue")
        }
        // 能转成整数的值替换为整数
        params.map {
            // Only values whose toString parses as an Int change: "12" and 12 become 12, while
            // "1.5", 1.0 and "abc" stay as they are. A null value gives "null", which does not
            // parse, so it stays null. Only existing keys get new values, so the key set does not
            // change.
            params[it.key] = it.value.toString().toIntOrNull() ?: it.value
        }
    }

    /**
     * 初始化oss
     */
    private fun initOss(it: BaseResponse<OssTokenBean>): OSSClient {
        // Credentials come from the sign fields of the token result, and every save builds a new
        // client from them.
        val credentialProvider = OSSStsTokenCredentialProvider(
            it.result?.sign?.AccessKeyId, it.result?.sign?.AccessKeySecret, it.result?.sign?.SecurityToken
        )
        val conf = ClientConfiguration().apply {
            connectionTimeout = 15 * 1000 // 连接超时
            socketTimeout = 15 * 1000 // socket超时
            maxConcurrentRequest = 8 // 最大并发请求数
            maxErrorRetry = 2 // 失败后最大重试次数
        }
        // The endpoint comes from HttpUrl.getOssEndpoint, and the app instance serves as the
        // context.
        return OSSClient(App.instance, com.talravel.aidata.network.api.HttpUrl.getOssEndpoint(), credentialProvider, conf)
    }

    /**
     * 获取店铺类型
     */
    override fun getShopTypeList(rootCategoryId: String) {
        // Answers from the cache without a request. A failed earlier load leaves the list empty,
        // so the next call tries the server again.
        if (mShopType.isNotEmpty()) {
            mView?.onGetShopTypeSuccess(mShopType)
            return
        }
        val disposable = mRetrofit.getAllShopTypes(rootCategoryId)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<HashMap<String, String>>>(mView) {
                override fun onSuccess(mData: BaseResponse<HashMap<String, String>>) {
                    if (mData.success == true) {
                        // Values are added in key order; for example, {"2":"B","1":"A"} yields
                        // ["A","B"]. Keys are Strings, so they sort as text and "10" comes before
                        // "2". A null result still reports success, with an empty list.
                        mData.result?.toSortedMap()?.values?.let { mShopType.addAll(it) }
                        mView?.onGetShopTypeSuccess(mShopType)
                    } else {
                        mView?.onGetShopTypeError(mData.errorDesc)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mView?.onGetShopTypeError()
                }

            })
        addSubscribe(disposable)
    }


    /**
     * 用户权限码中不含 self_group 时返回 true
     */
    private fun checkAuthCode(): Boolean {
        // Delegated property that reads the stored list under userAuthCodeList. With nothing
        // stored, the default empty list makes checkAuthCode return true.
        var userAuthCode: List<String> by SpUserInfoUtils("userAuthCodeList", emptyList())
        return !userAuthCode.contains("self_group")
    }

    /**
     * 获取组列表
     */
    override fun getTeamList() {
        // Cache hit; groups are never reloaded once present.
        if (mGroupData.isNotEmpty()) {
            mView?.onGetGroupDataSuccess(mGroupData)
            return
        }
        // Without the self_group code, only the five defaults are offered and no request is made.
        if (checkAuthCode()) {
            addDefGroup(mGroupData)
            mView?.onGetGroupDataSuccess(mGroupData)
        } else {
            val disposable = mRetrofit.getGroupList()
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<List<GroupListBean>>>(mView) {
                    override fun onSuccess(mData: BaseResponse<List<GroupListBean>>) {
                        if (mData.success == true) {
                            // Defaults go first, then one entry per server group with its name and
                            // id. A failed response adds nothing, so the next call retries.
                            addDefGroup(mGroupData)
                            if (mData.result?.isNotEmpty() == true) {
                                mData.result.forEach {
                                    mGroupData.add(GroupTypeBean(it.groupName, "1", it.groupId))
                                }
                            }
                            mView?.onGetGroupDataSuccess(mGroupData)
                        } else {
                            mView?.onGetGroupDataError(mData.errorDesc)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mView?.onGetGroupDataError()
                    }

                })
            addSubscribe((disposable))
        }
    }

    /**
     * Appends five fixed choices; the ids "" and "-1" to "-4" are what the view receives for them.
     */
    private fun addDefGroup(teamList: ArrayList<GroupTypeBean>) {
        teamList.add(GroupTypeBean("不限", "1", ""))
        teamList.add(GroupTypeBean("淘宝店", "1", "-1"))
        teamList.add(GroupTypeBean("天猫店", "1", "-2"))
        teamList.add(GroupTypeBean("全部竞店", "1", "-3"))
        teamList.add(GroupTypeBean("我的竞店", "1", "-4"))
    }


    /**
     * 获取属性
     */
    override fun getProperty(categoryId: String) {
        // Properties are cached per category id as JSON in GoodsFilterPresenter.mPropertyMap,
        // which is shared with that presenter. A hit is parsed back into PropertyBean objects.
        val property = GoodsFilterPresenter.mPropertyMap[categoryId]
        if (!property.isNullOrBlank()){
            val type = object : TypeToken<ArrayList<PropertyBean>>() {}.type
            val data = GsonUtil.mGson.fromJson<ArrayList<PropertyBean>>(property, type)
            mView?.onGetPropertyDataSuccess(data)
            return
        }
        val disposable = mRetrofit.getProperty(categoryId)
                .compose(
                        rxSchedulerHelper()
                )
                .subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<PropertyBean>>>(mView) {
                    override fun onSuccess(mData: BaseResponse<ArrayList<PropertyBean>>) {
                        if (mData.success == true) {
                            // The result is serialized and cached before the view is told, so a
                            // later call for the same id skips the request.
                            GoodsFilterPresenter.mPropertyMap.put(categoryId, GsonUtil.mGson.toJson(mData.result))
                            mView?.onGetPropertyDataSuccess(mData.result)
                        } else {
                            mView?.onGetPropertyDataError(mData.errorDesc)
                        }

                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mView?.onGetPropertyDataError(null)
                    }

                })
        addSubscribe(disposable)
    }

    /**
     * 访问网络，获取行业数据
     */
    override fun getCategoryData() {
        // The cache is the JSON string in GoodsFilterPresenter.mCategoryListData. When it is
        // non-blank, parseData builds the list from it without a request.
        var category = GoodsFilterPresenter.mCategoryListData
        if (!category.isNullOrBlank()) {
            mView?.onGetCategoryDataSuccess(parseData())
            return
        }
        // This request goes through TrackLogManager's RetrofitHelper rather than the injected one.
        val disposable = TrackLogManager.mRetrofitHelper.getCategoryList()
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<CategoryBean>>>(mView) {
                    override fun onSuccess(mData: BaseResponse<ArrayList<CategoryBean>>) {
                        // An empty or null list counts as failure and is reported with errorDesc,
                        // which leaves the cache unset.
                        if (mData.success == true && mData.result != null && mData.result.isNotEmpty()) {
                            initCategoryData(mData.result)
                            val data = parseData()
                            mView?.onGetCategoryDataSuccess(data)
                        } else {
                            mView?.onGetCategoryDataError(mData.errorDesc)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mView?.onGetCategoryDataError(null)
                    }

                })
        addSubscribe(disposable)
    }

    /**
     * 初始化行业分类数据
     */
    private fun initCategoryData(result: ArrayList<CategoryBean>) {
        // Only categories with authAble true are cached, so later calls see only those.
        val data = result.filter {
            it.authAble == true
        }
        GoodsFilterPresenter.mCategoryListData = GsonUtil.mGson.toJson(data)
    }

    /**
     * 解析行业数据，并把一级类目插入到二级列表首位
     */
    private fun parseData(): ArrayList<CategoryBean> {
        val type = object : TypeToken<ArrayList<CategoryBean>>() {
        }.type
        // The cached JSON is parsed anew on each call, so the inserted first entries never reach
        // the cache and repeated calls do not stack duplicates.
        val data = GsonUtil.mGson.fromJson<ArrayList<CategoryBean>>(GoodsFilterPresenter.mCategoryListData, type)
        // For example, a first-level category with id 10, name X and second list [a, b] becomes
        // [Second(10, X), a, b]; a null second list becomes [Second(10, X)].
        data.forEach {
            val second = CategoryBean.Second(it.first?.id, it.first?.name)
            if (it.second == null) {
                it.second = ArrayList()
            }
            it.second?.add(0, second)
        }
        return data
    }

}
