/*
 * Builds and sends paged goods-library queries for a list screen and passes each page back to the
 * view. Callers set the public fields and the mMap filter map, then call getTiktokLibraryDetail.
 * It copies mMap into a per-request map, adds category, streamer and property encoding, picks the
 * recommend or the sorted endpoint by mQueryType, and registers the subscription through
 * addSubscribe. The map last sent is kept in mFinalRequestParamsCached and can also be saved as a
 * quick-access path. The setSort variants update sorting and can reload page one; the other
 * methods report read history, fetch the update time and restore the page number.
 */
package com.talravel.aidata.mvp.aidata.lib.presenter

import com.google.gson.reflect.TypeToken
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.IPagePath
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.QuickAccessManager
import com.talravel.aidata.mvp.aidata.lib.impl.HomeTiktokLibraryDetailContract
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryRequestEncoder
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryStore
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class HomeTiktokLibraryDetailPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
    RxPresenter<HomeTiktokLibraryDetailContract.View>(),
    HomeTiktokLibraryDetailContract.Presenter<HomeTiktokLibraryDetailContract.View> {

    /**
     * Page of the latest request; a failed request beyond page 1 rolls it back by one, and it can
     * also be restored from cached params.
     */
    private var mPageNo = 1
    /**
     * Filter map shared across calls; entries written here stay for later pages until removed, so
     * keys left by one query type can change a later request of another type.
     */
    var mMap: HashMap<String, Any> = HashMap()
    var mQueryType = "GoodsLibraryAll"
    var mSortField: String = "goodsPrice"
    var mSortType: String = "desc"
    var mRootCategoryId: String = ""
    var mLastItemId: String = ""
    var mShopMainSaleType: String = ""
    var mCategoryIds = arrayListOf<String>()
    /**
     * Selection passed to DouyinCategoryRequestEncoder on every request;
     * setDouyinCategorySelection replaces it.
     */
    private var mDouyinCategorySelectionIds = arrayListOf<String>()

    var mPageSize: String = "20"
    var mSortStartDate = ""
    var mSortEndDate = ""

    val mOtherParams: MutableMap<String, Any?> = mutableMapOf()
    /**
     * Copy of the map as last sent, or as set by restoreStateFromFinalRequestParams.
     */
    var mFinalRequestParamsCached: Map<String, Any>? = null

    override fun getTiktokLibraryDetail(
        pageNo: Int,
        isShowLoading: Boolean,
        savePath: Boolean
    ) {
        mPageNo = pageNo
        // The offset uses a fixed 20 per page, so page 3 gives start "40".
        mMap["start"] = ((pageNo - 1) * 20).toString()
        mMap["pageNo"] = mPageNo.toString()
        mMap["pageSize"] = mPageSize
        mMap["queryType"] = mQueryType
        //设置售卖方式
        mMap.remove("hasLiveSale")
        mMap.remove("hasVideoSale")
        mMap.remove("hasCardSale")
        when (mShopMainSaleType) {
            "liveSale" -> mMap["hasLiveSale"] = "1"
            "videoSale" -> mMap["hasVideoSale"] = "1"
            "cardSale" -> mMap["hasCardSale"] = "1"
        }

        mMap.remove("rootCategoryName")
        mMap.remove("categoryName")
        when (mQueryType) {
            "GoodsLibraryToday", "GoodsLibraryHour" -> {
                if (mSortStartDate != "" && mSortEndDate != "") {
                    mMap["sortStartDate"] = mSortStartDate
                    mMap["sortEndDate"] = mSortEndDate
                } else {
                    mMap.remove("sortStartDate")
                    mMap.remove("sortEndDate")
                }
            }
            "GoodsLibraryRecommend" -> {
                // The last item id is sent once and then cleared; on later pages with no new id,
                // the value still in mMap is sent again, and only page 1 drops it.
                if (mLastItemId != "") {
                    mMap["lastItemId"] = mLastItemId
                    mLastItemId = ""
                } else if (pageNo == 1) {
                    mMap.remove("lastItemId")
                }
            }
            "GoodsLibraryAll" -> {
                // If mMap still holds both dates, from an earlier Today or Hour request or from a
                // caller, an All query is sent as GoodsLibraryHotSale; mQueryType itself stays
                // unchanged.
                if (mMap.containsKey("sortStartDate")
                    && mMap.containsKey("sortEndDate")
                ) {
                    mMap["queryType"] = "GoodsLibraryHotSale"
                }
            }
        }
        // Per-request copy, so the encoder output and the removals below leave mMap untouched.
        val realTimeList = HashMap<String, Any>()
        realTimeList.putAll(mMap)
        DouyinCategoryRequestEncoder
            .applyTo(
                realTimeList,
                DouyinCategoryStore.roots,
                mDouyinCategorySelectionIds
            )

        // categoryId from mMap is removed after encoding and is not sent.
        realTimeList.remove("categoryId")

        if (mMap.containsKey("streamerGroupIds")) {
            // The single string is wrapped in a one-element list; a value that is not a String
            // becomes "".
            val stringList = ArrayList<String>().apply {
                add(mMap["streamerGroupIds"] as? String ?: "")
            }

            realTimeList["streamerGroupIds"] = stringList
            realTimeList.remove("isMonitorStreamer")
        }

        realTimeList.remove("first_record_type")
        realTimeList.remove("sort_date_type")

        // Only the recommend endpoint skips sort fields and property conversion; every other query
        // type goes to the sorted list endpoint with config headers.
        val source = when (mQueryType) {
            "GoodsLibraryRecommend" -> {
                val json = (GsonUtil.mGson.toJson(realTimeList))
                val body = NetworkUtils.buildJsonMediaType(json)
                if (savePath) {
                    saveQuickAccessPath(realTimeList)
                }
                mFinalRequestParamsCached = realTimeList.toMap()
                mRetrofit.getTiktokLibraryRecommendGoodsList(body)
            }
            else -> {
                // Sort is also written to mMap, so it stays there for later calls.
                mMap["sortField"] = mSortField
                mMap["sortType"] = mSortType
                realTimeList["sortField"] = mSortField
                realTimeList["sortType"] = mSortType

                val hotPropertiesList =
                    processProperty(realTimeList["propertyValue"]?.toString() ?: "")
                if (hotPropertiesList.isNotEmpty()) {
                    realTimeList["hotProperties"] = hotPropertiesList
                }
                realTimeList.remove("propertyValue")

                val json = (GsonUtil.mGson.toJson(realTimeList))
                val body = NetworkUtils.buildJsonMediaType(json)
                if (savePath) {
                    // The body is already serialized, so resetting queryType only changes the
                    // saved path and the cache: a request sent as GoodsLibraryHotSale is stored as
                    // GoodsLibraryAll.
                    realTimeList["queryType"] = mQueryType
                    saveQuickAccessPath(realTimeList)
                }
                mFinalRequestParamsCached = realTimeList.toMap()
                mRetrofit.getTiktokLibraryGoodsList(body, getConfigHeaders())
            }
        }
        // Captured so the callbacks report the page this request asked for, even if mPageNo
        // changes before the response arrives.
        val requestPageNo = mPageNo
        addSubscribe(source.compose(rxSchedulerHelper())
            .subscribeWith(object :
                BaseSubscriber<BaseResponse<BasePageResponse<MonitorTiktokGoodsBean>>>(
                    mView, isShowLoading
                ) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<MonitorTiktokGoodsBean>>) {
                    // A non-success response still notifies the view, with an empty list, so the
                    // list can finish loading.
                    if (mData.success == true) {
                        mView?.onTiktokLibraryDetailSuc(
                            requestPageNo,
                            mData.result?.resultList as? ArrayList<Any> ?: arrayListOf()
                        )
                    } else {
                        mView?.onTiktokLibraryDetailSuc(requestPageNo, arrayListOf())
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mView?.onTiktokLibraryDetailSuc(requestPageNo, arrayListOf())
                    // Rolling back lets the next load-more ask for the failed page again; page 1
                    // is never rolled back.
                    if (mPageNo > 1) {
                        mPageNo -= 1
                    }
                }

            }))
    }

    /**
     * Rebuilds the root category id and the flat list of category ids from the new selection;
     * mCategoryIds keeps the same list instance and is cleared and refilled.
     */
    fun setDouyinCategorySelection(selectedIds: Collection<String>) {
        mDouyinCategorySelectionIds = ArrayList(selectedIds)
        val fields = DouyinCategoryRequestEncoder.fields(
            DouyinCategoryStore.roots,
            mDouyinCategorySelectionIds
        )
        mRootCategoryId = fields.rootCategoryId.orEmpty()
        mCategoryIds.clear()
        mCategoryIds.addAll(fields.categoryInfo.values.flatten())
    }

    private fun saveQuickAccessPath(content: Map<String, Any>) {
        // A view that does not implement IPagePath saves under an empty path.
        val absolutePagePath = (mView as? IPagePath)?.getAbsolutePagePath()
        QuickAccessManager.save(absolutePagePath.orEmpty(), content, mOtherParams)
    }

    /**
     * Turns a JSON object of key to values into one "key:value" group per key, keeping key order
     * and dropping empty groups: {"color":["red","blue"],"size":[]} gives
     * [["color:red","color:blue"]]. Malformed JSON makes Gson throw, which leaves
     * getTiktokLibraryDetail before any request is subscribed.
     */
    private fun processProperty(json: String?): List<List<String>> {
        if (json.isNullOrBlank()) return emptyList()
        val chartList = mutableListOf<List<String>>()

        val typeToken = object : TypeToken<LinkedHashMap<String, ArrayList<String>>>() {}.type

        val resultMap: LinkedHashMap<String, ArrayList<String>> =
            GsonUtil.mGson.fromJson(json, typeToken)

        //去掉空列表
        val filterResultMap = linkedMapOf<String, ArrayList<String>>()

        resultMap.forEach {
            if (it.value.isNotEmpty()) {
                filterResultMap[it.key] = it.value
            }
        }

        filterResultMap.forEach { (key, value) ->
            val colList = value.map { "$key:$it" }
            chartList.add(colList)
        }

        return chartList
    }

    /**
     * Stores the sort for the next request; only a true flag reloads page 1 with loading shown,
     * while null or false just store it.
     */
    override fun setSort(sortType: String, sortField: String, isNeedGetFirstLoad: Boolean?) {
        mSortField = sortField
        mSortType = sortType
        when {
            isNeedGetFirstLoad == true -> {
                mPageNo = 1
                getTiktokLibraryDetail(1, true)
            }
        }
    }

    override fun sendViewHistory(itemIdList: ArrayList<String>, type: String) {
        val para = hashMapOf<String, Any>()
        // The root category is sent only when one is selected; the response is ignored and no
        // loading is shown.
        mRootCategoryId.takeIf { it.isNotEmpty() }?.let { para["newRootCategoryId"] = it }
        para["readItemList"] = itemIdList
        val json = (GsonUtil.mGson.toJson(para))
        val body = NetworkUtils.buildJsonMediaType(json)
        addSubscribe(mRetrofit.sendTiktokRecommendReadList(body)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView, false) {
                override fun onSuccess(mData: BaseResponse<Any>) {
                }
            }))
    }

    override fun setSort(
        sortType: String,
        sortField: String,
        sortStartDate: String,
        sortEndDate: String,
        isNeedGetFirstLoad: Boolean?
    ) {
        // The stored dates only take effect for Today and Hour queries, where empty values remove
        // the date range from mMap.
        if (sortStartDate != null && sortEndDate != null) {
            mSortStartDate = sortStartDate
            mSortEndDate = sortEndDate
        }
        mSortField = sortField
        mSortType = sortType
        when {
            isNeedGetFirstLoad == true -> {
                mPageNo = 1
                getTiktokLibraryDetail(1, true)
            }
        }
    }

    override fun getTodayUpdateTime() {
        addSubscribe(
            mRetrofit.getTiktokGoodsLibTodayUpdateTime()
                .compose(rxSchedulerHelper())
                .subscribeWith(
                    object :
                        BaseSubscriber<BaseResponse<String>>(mView, true) {
                        // On failure the error description is shown as a toast when present, and
                        // the view is not notified.
                        override fun onSuccess(mData: BaseResponse<String>) {
                            if (mData.success == true) {
                                mView?.onGetUpdateTimeSuc(mData.result ?: "")
                            } else {
                                mData.errorDesc?.let { ToastUtils.showToast(it) }
                            }
                        }
                    })
        )
    }

    /**
     * Acts only when restoring a source list: the page number comes from "pageNo" and falls back
     * to 1 when it does not parse as an integer, and the cache is replaced; mMap and the other
     * fields are not rebuilt.
     */
    fun restoreStateFromFinalRequestParams(params: Map<String, Any>, isSourceList: Boolean) {
        if (!isSourceList) return
        mPageNo = params.getStringValue("pageNo").toIntOrNull() ?: 1
        mFinalRequestParamsCached = params
    }

}
