/*
 * Presenter that sends viewing-history requests through the injected RetrofitHelper and passes
 * each outcome to the attached view. Each request gets a JSON body built with Gson and
 * NetworkUtils, except the two monitoring calls, which send only the item id. Each call runs
 * through rxSchedulerHelper and is registered with addSubscribe, so the RxPresenter base holds
 * every subscription. A response counts as success only when success is exactly true; otherwise
 * errorDesc goes to the matching error callback. The platform-filtered list waits for
 * SitePlatformDataSource's callback before it builds and sends its request.
 */
package com.talravel.aidata.mvp.aidata.mine.presenter

import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.mvp.aidata.goods.model.AddHistoryBean
import com.talravel.aidata.mvp.aidata.home.model.SitePlatformBean
import com.talravel.aidata.mvp.aidata.home.model.SitePlatformDataSource
import com.talravel.aidata.mvp.aidata.mine.impl.GoodsViewHistoryContract
import com.talravel.aidata.mvp.aidata.mine.model.HistoryGoodsBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

class GoodsViewHistoryPresenter @Inject constructor(val mRetrofit: RetrofitHelper) : RxPresenter<GoodsViewHistoryContract.View>(), GoodsViewHistoryContract.Presenter<GoodsViewHistoryContract.View> {
    override fun deleteGoods(item: HistoryGoodsBean) {
        // Without an entityId there is nothing to delete, so the user sees a generic error toast
        // and no request is made.
        if (item.entityId == null) {
            ToastUtils.showToast(App.instance.getString(R.string.system_error))
            return
        }
        val requestMap = hashMapOf<String, String>().apply {
            this["entityId"] = item.entityId.toString()
            this["platformId"] = item.platformId.toString()
        }
        val json = GsonUtil.mGson.toJson(requestMap)
        val requestParams = NetworkUtils.buildJsonMediaType(json)
        addSubscribe(mRetrofit.deleteViewGoods(requestParams)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<AddHistoryBean>>(mView) {
                    override fun onSuccess(mData: BaseResponse<AddHistoryBean>) {
                        // A null success flag is treated the same as false, so the view gets the
                        // server's errorDesc.
                        if (mData.success == true) {
                            mView?.onDeleteSuccess(item)
                        } else {
                            mView?.onDeleteError(mData.errorDesc)
                        }
                    }

                    // The base subscriber handles the failure first; the view is then told with no
                    // message.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mView?.onDeleteError()
                    }
                }))

    }

    override fun clearAllHistory() {
        // The map stays empty, so the body Gson writes is just an empty JSON object.
        val requestMap = hashMapOf<String, String>().apply {

        }
        val json = GsonUtil.mGson.toJson(requestMap)
        val requestParams = NetworkUtils.buildJsonMediaType(json)
        addSubscribe(mRetrofit.clearAllHistory(requestParams)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<AddHistoryBean>>(mView) {
                    override fun onSuccess(mData: BaseResponse<AddHistoryBean>) {
                        // The view is told only when the server confirms with success == true.
                        if (mData.success == true) {
                            mView?.clearSuccess()
                        } else {
                            mView?.clearError(mData.errorDesc)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // A network failure reaches the view with no error text, unlike a
                        // server-side failure.
                        mView?.clearError()
                    }
                }))
    }

    override fun getViewGoodsList(platformId: String) {
        val requestMap = hashMapOf<String, Any>().apply {
            // The limit is sent as the string "100", not as a number.
            this["limit"] = "100"
        }

        SitePlatformDataSource.getAllPlatformSites(object : SitePlatformDataSource.OnResultCallback{
            override fun onGetData(sitePlatforms: List<SitePlatformBean>) {
                val sitePlatformArray =  sitePlatforms.map {
                    it.platformId
                }
                when {
                    // Some ids widen to a fixed list, for example "2" becomes "2,46". "-999" is
                    // sent as a list on its own, an empty id is built from the user's stored auth
                    // codes, and any other id is sent alone as platformId.
                    platformId == "2" -> requestMap["platformIdList"] = "2,46"
                    platformId == "7" -> requestMap["platformIdList"] = "7,6"
                    platformId == "-999" -> {
                        requestMap["platformIdList"] = "-999"
                    }
                    platformId == "" -> {
                        // 如果什么权限都没有，不选择任何站点
                        var platformIds = ""
                        // 只有指定的网站或者全网有权限，才请求该网站数据
                        val authList: List<String> by SpUserInfoUtils("userAuthCodeList", listOf<String>())
                        // Auth code "111" is skipped. Every other code is mapped to a platform id,
                        // and the result is kept only if it is neither 0 nor -999.
                        authList.filter {
                            it != "111"
                        }.forEach{
                            val id = AppUtils.transAuthIntoPlatformId(it)
                            if (id != 0 && id != -999){
                                // 排除 0 和 -999 后拼接站点 id
                                platformIds+=if(platformIds==""){id.toString()}else{",$id"}
                            }
                        }
                        // The -999 id is added when the user has whole-network rights; the Int is
                        // turned into text by the string concatenation.
                        if (AppUtils.checkHasAllSiteAuth()) platformIds += if (platformIds.isEmpty()) -999 else ",-999"
                        // Market and runway rights add 7 and 46 after the ids from the auth codes,
                        // for example "3" plus both rights gives "3,7,46".
                        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_market")) platformIds +=  if (platformIds == "") "7" else ",7"
                        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_runway")) platformIds += if (platformIds == "") "46" else ",46"

                        //过滤掉限定的站点
                        platformIds = platformIds.split(",").filter {
                            // Id 37 is dropped even when an auth code produced it. An empty string
                            // passes through as an empty string.
                            it!="37"
                        }.joinToString(",")

                        requestMap["platformIdList"] = platformIds
                    }
                    else -> requestMap["platformId"] = platformId
                }

                // The values are copied into a LinkedHashMap so that platformIdList can be
                // replaced by a real list without changing requestMap.
                val requestQueryMap = LinkedHashMap<String, Any>()
                requestQueryMap.putAll(requestMap)
                if (requestMap.getStringValue("platformIdList").isNotBlank()) {
                    // The comma string becomes a JSON array, for example "7,6" becomes ["7","6"].
                    // A blank value is left as a string.
                    requestQueryMap["platformIdList"] = requestMap.getStringValue("platformIdList").split(",")
                }

                val json = GsonUtil.mGson.toJson(requestQueryMap)
                val requestParams = NetworkUtils.buildJsonMediaType(json)
                addSubscribe(mRetrofit.getViewHistoryGoodsList(requestParams)
                    .compose(rxSchedulerHelper())
                    .subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<HistoryGoodsBean>>>(mView) {
                        // No onError override is given here, so on a network failure only
                        // BaseSubscriber's own handling runs and no list callback reaches the
                        // view.
                        override fun onSuccess(mData: BaseResponse<ArrayList<HistoryGoodsBean>>) {
                            if (mData.success == true) {
                                // A missing result is replaced by an empty list, so the view never
                                // gets null from this path.
                                mView?.onGetGoodsListSuccess(mData.result ?: arrayListOf())
                            } else {
                                mView?.onGetGoodsListError(mData.errorDesc ?: "")
                            }
                        }
                    }))
            }
        })
    }

    /**
     * One page of the viewing history; the answer goes back with its page number.
     */
    fun getViewGoodsList(pageNo: Int) {
        // The page size is fixed at 20. pageNo is passed through as given, with no range check.
        val json = GsonUtil.mGson.toJson(hashMapOf("pageNo" to pageNo, "pageSize" to 20))
        addSubscribe(mRetrofit.getViewHistoryGoodsList(NetworkUtils.buildJsonMediaType(json))
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<HistoryGoodsBean>>>(mView) {
                    override fun onSuccess(mData: BaseResponse<ArrayList<HistoryGoodsBean>>) {
                        if (mData.success == true) {
                            // The page number goes back with the result so the view can tell
                            // whether to replace the list or append to it. The result here may be
                            // null.
                            mView?.onGetGoodsListSuccess(pageNo, mData.result)
                        } else {
                            mView?.onGetGoodsListError(pageNo, mData.errorDesc)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // A network failure reports this page with no message.
                        mView?.onGetGoodsListError(pageNo, null)
                    }
                }))
    }

    /** Starts monitoring the goods item. */
    fun collectGoods(itemId: String) {
        // The item id is passed straight to the Retrofit call, with no JSON body.
        addSubscribe(mRetrofit.collectGoods(itemId)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView) {
                    override fun onSuccess(mData: BaseResponse<Any>) {
                        if (mData.success == true) {
                            // The same itemId is echoed back so the view can mark that item as
                            // monitored.
                            mView?.collectSuccess(itemId)
                        } else {
                            mView?.collectError(mData.errorDesc)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mView?.collectError(null)
                    }
                }))
    }

    /** Stops monitoring the goods item. */
    fun cancelCollectGoods(itemId: String) {
        // This mirrors collectGoods, but the success callback tells the view the item is no longer
        // monitored.
        addSubscribe(mRetrofit.cancelCollectGoods(itemId)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView) {
                    override fun onSuccess(mData: BaseResponse<Any>) {
                        if (mData.success == true) {
                            mView?.cancelCollectSuccess(itemId)
                        } else {
                            mView?.cancelCollectError(mData.errorDesc)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // As in collectGoods, a network failure reaches the view with a null
                        // message.
                        mView?.cancelCollectError(null)
                    }
                }))
    }

}
