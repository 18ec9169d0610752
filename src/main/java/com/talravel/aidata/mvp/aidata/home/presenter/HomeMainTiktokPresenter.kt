/*
 * Drives the TikTok goods home screen by posting JSON queries to the goods-library endpoint and
 * handing the results to the view. The paged goods list is built from the long-lived mMap, which
 * callers and this class keep changing, together with the page number, the one-shot last item id,
 * the sort fields and the selected category ids; getGoodsData prepares that map and then sends the
 * request. The hourly list uses a fresh map and shares only the category selection. The category
 * tree falls back to the tree already held in DouyinCategoryStore when a fetch gives nothing
 * usable. The recent shops are loaded first, and the recent hosts are requested only after the
 * shop request succeeds.
 */
package com.talravel.aidata.mvp.aidata.home.presenter

import com.google.gson.reflect.TypeToken
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.mvp.aidata.home.impl.HomeMainTiktokContract
import com.talravel.aidata.mvp.aidata.home.model.RecentItemBean
import com.talravel.aidata.mvp.aidata.home.model.RecentShopBean
import com.talravel.aidata.mvp.aidata.home.model.TypeGroupBean
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseHostBean
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryNode
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryRequestEncoder
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryStore
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class HomeMainTiktokPresenter @Inject constructor(
    private val mRetrofit: RetrofitHelper
) : RxPresenter<HomeMainTiktokContract.View>(), HomeMainTiktokContract.Presenter<HomeMainTiktokContract.View> {
    /**
     * Snapshot of the last goods-list request body, without the min/max sale keys; it is written
     * by getGoodsRecommend and by restoreStateFromFinalRequestParams.
     */
    var mFinalRequestParamsCached: Map<String, Any?>? = null
    /**
     * Reset to 1 on a refresh and incremented on each load-more, so two calls with isShowLoading
     * true then false request page 1 and then page 2.
     */
    private var mPageNo: Int = 1
    /**
     * This map is kept between requests and is never cleared here, so filter keys set by callers
     * stay in force until they are removed or overwritten.
     */
    var mMap = HashMap<String, Any?>()
    var mLastItemId = ""
    var mSortField = "saleVolumeToday"
    var mSortType = "desc"
    /**
     * Replaced as a whole by setDouyinCategorySelection rather than changed in place, so a list
     * returned earlier by the getter keeps the old ids.
     */
    private var mDouyinCategorySelectionIds = arrayListOf<String>()

    fun getDouyinCategorySelectionIds(): List<String> = mDouyinCategorySelectionIds

    /**
     * isShowLoading true means a refresh from page 1 that also drops any pending last item id.
     * When isSwaping is true the loading indicator is suppressed even on a refresh.
     */
    override fun getGoodsData(isShowLoading: Boolean, isSwaping: Boolean?) {
        if (isShowLoading) {
            mPageNo = 1
            mLastItemId = ""
        } else {
            mPageNo++
        }
        val needLoading = if (isSwaping == true) {
            false
        } else {
            isShowLoading
        }
        // finalMap is the same object as mMap, not a copy, so every change below remains in mMap
        // for later requests.
        val finalMap = mMap
        finalMap["queryType"] = "GoodsLibraryToday"
        // The category selection is written into the shared map on every call, so the request
        // always carries the latest selection ids.
        DouyinCategoryRequestEncoder.applyTo(finalMap, DouyinCategoryStore.roots, mDouyinCategorySelectionIds)
        // A single group id string such as "g1" becomes the one-element list ["g1"], and
        // isMonitorStreamer is dropped in that case only; on later calls the value is already a
        // list, so this branch is skipped.
        if (finalMap["streamerGroupIds"] is String) {
            finalMap["streamerGroupIds"] = finalMap["streamerGroupIds"].let {
                val list = arrayListOf<String>()
                list.add(it as String)
                list
            }
            finalMap.remove("isMonitorStreamer")
        }
        // propertyValue is always removed after conversion, so it is parsed only once. If it
        // yields no entries, any hotProperties already in the map stays as it was.
        val propertyValue = finalMap["propertyValue"]?.toString() ?: ""
        val list = processProperty(propertyValue)
        if (list.isNotEmpty()) {
            finalMap["hotProperties"] = list
        }
        finalMap.remove("propertyValue")
        getGoodsRecommend(needLoading)
    }

    /**
     * Parses a JSON object of string arrays into one "key:value" list per non-empty key, keeping
     * key order through LinkedHashMap. For example {"color":["red","blue"],"size":[]} gives
     * [["color:red","color:blue"]]. A blank string gives an empty list without calling Gson.
     */
    private fun processProperty(json: String): List<List<String>> {
        if (json.isBlank()) {
            return emptyList()
        }

        // 使用 ArrayList<String> 接收
        val map = GsonUtil.mGson.fromJson<LinkedHashMap<String, ArrayList<String>>>(
            json,
            object : TypeToken<LinkedHashMap<String, ArrayList<String>>>() {}.type
        )

        val resultList = mutableListOf<List<String>>()

        // 过滤 ArrayList 的 size == 0
        val filteredMap = map.filter { it.value.size != 0 }

        // 遍历生成结果
        filteredMap.forEach { (key, list) ->
            val tempList = list.map { value -> "$key:$value" }
            resultList.add(tempList)
        }

        return resultList
    }
    /**
     * Fills the paging and sort keys of mMap, snapshots the request and sends it. It relies on
     * getGoodsData having set mPageNo and the filter keys first.
     */
    private fun getGoodsRecommend(isShowLoading: Boolean) {
        mMap["pageNo"] = mPageNo //请求页码
        // The last item id is sent on one request only, because the field is cleared right after
        // it is copied into mMap, and the key is dropped from mMap on the next request.
        if (mLastItemId != ""){
            mMap["lastItemId"] = mLastItemId
            mLastItemId = ""
        } else {
            mMap.remove("lastItemId")
        }
        mMap["sortField"] = mSortField //排序字段
        mMap["sortType"] = mSortType //排序方式
        // Page size is fixed at 20 for every goods-list page.
        mMap["pageSize"] = 20

        // The min/max sale keys stay in mMap but are left out of both the sent body and the cached
        // snapshot.
        val map = HashMap<String, Any?>().apply {
            putAll(mMap)
            remove("minSaleAmount")
            remove("minSaleVolume")
            remove("maxSaleAmount")
            remove("maxSaleVolume")
        }
        // toMap gives a separate copy, so later changes to mMap do not alter the cached
        // parameters.
        mFinalRequestParamsCached = map.toMap()
        // The page is captured now because mPageNo may change through another call before this
        // response arrives.
        val requestPageNo = mPageNo

        val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map))

        val subscription = mRetrofit.getTiktokLibraryGoodsList(body, getConfigHeaders())
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<MonitorTiktokGoodsBean>>>(mView, isShowLoading) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<MonitorTiktokGoodsBean>>) {
                    if (mData.success == true) {
                        // The page number is the one this request was sent with. Page 1 lets the
                        // view replace the list, and higher pages append.
                        mView?.onGetGoodsListSuccess(requestPageNo, mData.result?.resultList)
                    } else {
                        mView?.onGetGoodsListError(requestPageNo, mData.errorDesc)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Errors report the page of this request, so the view can tell whether a
                    // refresh or a load-more failed.
                    mView?.onGetGoodsListError(requestPageNo)
                }
            })

        addSubscribe(subscription)
    }

    /**
     * Builds its own map instead of using mMap, so the goods-list filters and sort settings do not
     * apply here. Only the first 6 items, sorted by hourly sales between startDate and endDate,
     * are requested. Paging values are sent as strings.
     */
    override fun getHourDataList(startDate: String, endDate: String, isShowLoading: Boolean) {
        val map = HashMap<String, Any?>()
        map["queryType"] = "GoodsLibraryHour"
        DouyinCategoryRequestEncoder.applyTo(map, DouyinCategoryStore.roots, mDouyinCategorySelectionIds)
        map["pageSize"] = "6" //请求页大小
        map["pageNo"] = "1" //请求页码
        map["start"] = "0"
        map["sortField"] = "saleVolumeHour" //按小时销量排序
        map["sortType"] = "desc" //排序方式
        map["sortStartDate"] = startDate
        map["sortEndDate"] = endDate

        val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map))

        val subscription = mRetrofit.getTiktokLibraryGoodsList(body, getConfigHeaders())
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<MonitorTiktokGoodsBean>>>(mView, isShowLoading) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<MonitorTiktokGoodsBean>>) {
                    if (mData.success == true) {
                        mView?.onGetHourDataSuc(mData.result?.resultList)
                    } else {
                        // Null is still delivered after showing the error, so the view can finish
                        // its hourly section on every outcome.
                        mView?.showError(mData.errorDesc)
                        mView?.onGetHourDataSuc(null)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mView?.onGetHourDataSuc(null)
                }
            })

        addSubscribe(subscription)
    }

    /**
     * Copies the collection, so later changes to the caller's collection do not affect the ids
     * sent with requests.
     */
    fun setDouyinCategorySelection(selectedIds: Collection<String>) {
        mDouyinCategorySelectionIds = ArrayList(selectedIds)
    }

    /**
     * Loads the category tree into DouyinCategoryStore. A successful response whose update yields
     * no metrics is handled like a failed one.
     */
    override fun getDouyinCategoryData() {
        val subscription = mRetrofit.getTiktokCategoryListV2()
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<DouyinCategoryNode>>>(mView, false) {
                override fun onSuccess(mData: BaseResponse<ArrayList<DouyinCategoryNode>>) {
                    if (mData.success == true) {
                        val metrics = DouyinCategoryStore.update(mData.result)
                        if (metrics != null) {
                            // Logs the root count, node count and depth of the tree that was just
                            // stored.
                            KhLog.e("DouyinCategoryV2 roots=${metrics.rootCount}, nodes=${metrics.nodeCount}, depth=${metrics.maxDepth}")
                            mView?.onGetDouyinCategoryDataSuccess(DouyinCategoryStore.roots, metrics)
                            return
                        }
                        deliverCachedTreeOrFailure(mData.errorDesc ?: "品类数据加载失败，请稍后重试")
                    } else {
                        deliverCachedTreeOrFailure(mData.errorDesc ?: "品类数据加载失败，请稍后重试")
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    deliverCachedTreeOrFailure("品类数据加载失败，请稍后重试")
                }
            })
        addSubscribe(subscription)
    }

    /**
     * A failed fetch still reports success when the store already holds a non-empty tree with
     * metrics. The failure message reaches the view only when there is no such tree.
     */
    private fun deliverCachedTreeOrFailure(message: String) {
        val roots = DouyinCategoryStore.roots
        val metrics = DouyinCategoryStore.metrics
        if (roots.isNotEmpty() && metrics != null) {
            mView?.onGetDouyinCategoryDataSuccess(roots, metrics)
        } else {
            mView?.onGetDouyinCategoryDataFailure(message)
        }
    }


    /**
     * Saves the host group data under the given label and does not call the view. The loading
     * indicator is shown for this request.
     */
    override fun getTiktokGroup() {
        val subscription = mRetrofit.getTiktokHostGroup()
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<TypeGroupBean>>(mView, true) {

                override fun onSuccess(mData: BaseResponse<TypeGroupBean>) {
                    if (mData.success == true){
                        AppUtils.saveGroupMessage(mData.result, "抖音达人")
                    }
                }
            })
        addSubscribe(subscription)
    }

    /**
     * Keeps at most the first four shops (indexes 0 to 3); a null result yields an empty list. The
     * host list is requested only after a successful shop response, so a failed shop request
     * leaves the hosts unloaded.
     */
    override fun getRecentData() {
        val subscription = mRetrofit.getTiktokRecentShopList()
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseListResponse<RecentShopBean>>(mView, false) {
                override fun onSuccess(mData: BaseListResponse<RecentShopBean>) {
                    if (mData.success == true) {
                        val mShopRecentList = mutableListOf<RecentItemBean>()
                        mData.result?.forEachIndexed { index, item ->
                            if (index < 4){
                                mShopRecentList.add(RecentItemBean(
                                    type = RecentItemBean.DataType.TIKTOK_SHOP,
                                    id = item.shopId ?: "",
                                    headerUrl = item.shopLogo ?: "",
                                    name = item.shopName ?: "",
                                    time = item.recentViewTime,
                                ))
                            }
                        }
                        mView?.onGetRecentBodyDetailSuc(RecentItemBean.DataType.TIKTOK_SHOP, mShopRecentList)
                        getRecentBodyDetailList(RecentItemBean.DataType.TIKTOK_HOST)
                    } else {
                        mView?.showError(mData.errorDesc)
                        mView?.onGetRecentBodyDetailSuc(RecentItemBean.DataType.TIKTOK_SHOP, null)
                    }
                }

                // This no-argument onError override differs from the Throwable overload used
                // elsewhere. It reports null for the shop section only.
                override fun onError() {
                    super.onError()
                    mView?.onGetRecentBodyDetailSuc(RecentItemBean.DataType.TIKTOK_SHOP, null)
                }
            })
        addSubscribe(subscription)
    }

    /**
     * Only TIKTOK_SHOP uses the shop endpoint; any other type is loaded from the host endpoint.
     * Each result is trimmed to four entries and tagged with the given type.
     */
    override fun getRecentBodyDetailList(type: RecentItemBean.DataType) {
        if (type == RecentItemBean.DataType.TIKTOK_SHOP) {
            val subscription = mRetrofit.getTiktokRecentShopList()
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseListResponse<RecentShopBean>>(mView, false) {
                    override fun onSuccess(mData: BaseListResponse<RecentShopBean>) {
                        if (mData.success == true) {
                            val mShopRecentList = mutableListOf<RecentItemBean>()
                            mData.result?.forEachIndexed { index, item ->
                                if (index < 4) {
                                    mShopRecentList.add(
                                        RecentItemBean(
                                            type = type,
                                            id = item.shopId ?: "",
                                            headerUrl = item.shopLogo ?: "",
                                            name = item.shopName ?: "",
                                            time = item.recentViewTime,
                                        )
                                    )
                                }
                            }
                            mView?.onGetRecentBodyDetailSuc(type, mShopRecentList)
                        } else {
                            mView?.showError(mData.errorDesc)
                            mView?.onGetRecentBodyDetailSuc(type, null)
                        }
                    }

                    override fun onError() {
                        super.onError()
                        mView?.onGetRecentBodyDetailSuc(type, null)
                    }
                })
            addSubscribe(subscription)
        }else {
            val subscription = mRetrofit.getTiktokRecentHostList()
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseListResponse<TiktokBaseHostBean>>(mView, false) {
                    override fun onSuccess(mData: BaseListResponse<TiktokBaseHostBean>) {
                        if (mData.success == true) {
                            val mShopRecentList = mutableListOf<RecentItemBean>()
                            mData.result?.forEachIndexed { index, item ->
                                if (index < 4) {
                                    // Host entries map streamerId, avatar and userName onto the
                                    // shared recent item fields, with missing values replaced by
                                    // empty strings.
                                    mShopRecentList.add(
                                        RecentItemBean(
                                            type = type,
                                            id = item.streamerId ?: "",
                                            headerUrl = item.avatar ?: "",
                                            name = item.userName ?: "",
                                            time = item.recentViewTime,
                                        )
                                    )
                                }
                            }
                            mView?.onGetRecentBodyDetailSuc(type, mShopRecentList)
                        } else {
                            mView?.showError(mData.errorDesc)
                            mView?.onGetRecentBodyDetailSuc(type, null)
                        }
                    }

                    override fun onError() {
                        super.onError()
                        mView?.onGetRecentBodyDetailSuc(type, null)
                    }
                })
            addSubscribe(subscription)
        }
    }

    /**
     * On a non-success response the error text, if present, is shown as a toast and null is
     * delivered. Transport errors are handled only by BaseSubscriber.
     */
    override fun getTodayUpdateTime(isShowLoading: Boolean) {
        val subscription = mRetrofit.getTiktokGoodsLibTodayUpdateTime()
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<String>>(mView, isShowLoading) {
                override fun onSuccess(mData: BaseResponse<String>) {
                    if (mData.success == true) {
                        mView?.onGetUpdateTimeSuc(mData.result)
                    } else {
                        mData.errorDesc?.let { ToastUtils.showToast(it) }
                        mView?.onGetUpdateTimeSuc(null)
                    }
                }
            })
        addSubscribe(subscription)
    }

    /**
     * Does nothing unless isSourceList is true. It restores the page number, the category
     * selection and the cached snapshot, but not mMap or the sort fields. A page value that does
     * not parse as an Int falls back to 1, so a saved page of 3 makes the next load-more request
     * page 4.
     */
    fun restoreStateFromFinalRequestParams(params: Map<String, Any?>, isSourceList: Boolean) {
        if (!isSourceList) return
        mPageNo = params.getStringValue("pageNo").toIntOrNull() ?: 1
        setDouyinCategorySelection(DouyinCategoryRequestEncoder.selectedIdsFrom(params))
        mFinalRequestParamsCached = params
    }
}
