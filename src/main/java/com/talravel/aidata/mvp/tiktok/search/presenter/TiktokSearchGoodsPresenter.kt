/*
 * Loads paged Douyin goods lists for a search screen and loads the Douyin category tree.
 * getGoodsList sets the page number in the shared mMap and then picks a request by mEnterType.
 * Each branch writes the keyword under the key its endpoint expects, serialises the map to JSON
 * and reports the result to the view along with the page number. mMap, mPageNo and the keyword,
 * sort and source fields persist between calls, so filters stay in effect until they are
 * overwritten or removed. Category loading saves the tree in DouyinCategoryStore and falls back to
 * the stored tree on failure, while restoreStateFromFinalRequestParams resumes paging and category
 * selection from a saved snapshot.
 */
package com.talravel.aidata.mvp.tiktok.search.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryNode
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryRequestEncoder
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryStore
import com.talravel.aidata.mvp.tiktok.host.model.HostGoodsModel
import com.talravel.aidata.mvp.tiktok.home.model.TiktokBaseGoodsBean
import com.talravel.aidata.mvp.tiktok.live.model.TiktokLiveGoodsBean
import com.talravel.aidata.mvp.tiktok.search.impl.TiktokSearchGoodsContract
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

class TiktokSearchGoodsPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
    RxPresenter<TiktokSearchGoodsContract.View>(), TiktokSearchGoodsContract.Presenter<TiktokSearchGoodsContract.View> {

    /**
     * Page counter starting at 1. The success callbacks read this field when a response arrives to
     * tag the delivered list.
     */
    private var mPageNo = 1

    /**
     * Copied into mMap as "keyword", "searchKeyword" or "goodsTitle", depending on the branch
     * taken.
     */
    var mKeyWords = ""

    /**
     * Request parameters shared by every branch and open to callers, for example "tableType" or
     * "styleTags". Keys written for one request are not cleared, so later requests send them too
     * unless a branch removes them.
     */
    var mMap = HashMap<String, Any>()

    /**
     * Sort defaults that are sent only by the general search with an empty mEnterType.
     */
    var mSortField = "hotScore"

    var mSortType = "desc"

    /**
     * Picks the endpoint in getGoodsList. The empty string means the general search, which also
     * adds the tab, sort, source and category parameters.
     */
    var mEnterType = ""

    /**
     * Category ids used only by the general search when mEnterType is empty.
     */
    private var mDouyinCategorySelectionIds = ArrayList<String>()

    /**
     * An empty value removes "goodsType" from the request instead of sending it.
     */
    var mGoodsSource = ""

    // 最近一次监控商品请求的参数快照（含分页 / 筛选等）
    var mFinalRequestParamsCached: Map<String, Any>? = null

    /**
     * showLoading also acts as the refresh flag. True restarts at page 1 and false requests the
     * next page, so a refresh followed by two load-mores sends pageNo "1", "2", "3".
     */
    override fun getGoodsList(showLoading: Boolean) {
        if (showLoading) {
            mPageNo = 1
        } else {
            mPageNo++
        }
        mMap["pageNo"] = mPageNo.toString()
        // The three monitor entry types share searchMonitorGoods, and the two shop types share one
        // endpoint. Any other value, including "", falls through to the general search.
        when (mEnterType) {
            "monitorShopGoods" -> {
                //监控店铺商品搜索
                searchMonitorGoods(showLoading)
            }
            "shopDetailGoods" -> {
                //店铺商品详情
                getShopGoodsList(showLoading)
            }
            "hostDetailGoods" -> {
                //带货达人橱窗商品
                getHostGoodsList(showLoading)
            }
            "brandGoodDetail" -> {
                //官方旗舰店商品
                getShopGoodsList(showLoading)
            }
            "realTimeMonitorGoods" -> {
                //实时监控带货达人
                searchMonitorGoods(showLoading)
            }
            "monitorGoods" -> {
                // This type branches further on mMap["tableType"] inside searchMonitorGoods.
                searchMonitorGoods(showLoading)
            }
            "liveDetailGoods" -> {
                //直播间详情
                getLiveGoodsList(showLoading)
            }
            else -> {
                searchGoodsList(showLoading)
            }
        }
    }

    /**
     * Sends all of mMap plus "keyword" with the config headers. An unsuccessful response still
     * calls the view, with a null list.
     */
    private fun getShopGoodsList(showLoading: Boolean) {
        mMap["keyword"] = mKeyWords
        val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(mMap))
        addSubscribe(mRetrofit.searchShopTiktokGoodsList(body, getConfigHeaders()).compose(rxSchedulerHelper())
            .subscribeWith(object :
                BaseSubscriber<BaseResponse<BasePageResponse<HostGoodsModel>>>(mView, showLoading) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<HostGoodsModel>>) {
                    if (mData.success == true) {
                        // The safe cast gives null when the result or its list is null, or when
                        // the list is not an ArrayList.
                        mView?.onListSearchDataSuc(mPageNo, mData.result?.resultList as? ArrayList<Any>)
                    } else {
                        mView?.onListSearchDataSuc(mPageNo, null)
                    }
                }
            }))
    }

    /**
     * Same flow as the shop list, but on the host endpoint and without config headers.
     */
    private fun getHostGoodsList(showLoading: Boolean) {
        mMap["keyword"] = mKeyWords
        val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(mMap))
        addSubscribe(mRetrofit.searchHostTiktokGoodsList(body).compose(rxSchedulerHelper())
            .subscribeWith(object :
                BaseSubscriber<BaseResponse<BasePageResponse<HostGoodsModel>>>(mView, showLoading) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<HostGoodsModel>>) {
                    if (mData.success == true) {
                        mView?.onListSearchDataSuc(mPageNo, mData.result?.resultList as? ArrayList<Any>)
                    } else {
                        mView?.onListSearchDataSuc(mPageNo, null)
                    }
                }
            }))
    }

    /**
     * The live endpoint reads the keyword from "goodsTitle" rather than "keyword".
     */
    private fun getLiveGoodsList(showLoading: Boolean) {
        mMap["goodsTitle"] = mKeyWords
        val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(mMap))
        addSubscribe(mRetrofit.getTiktokLiveGoodsList(body).compose(rxSchedulerHelper())
            .subscribeWith(object :
                BaseSubscriber<BaseResponse<BasePageResponse<TiktokLiveGoodsBean>>>(
                    mView,
                    showLoading
                ) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<TiktokLiveGoodsBean>>) {
                    if (mData.success == true) {
                        mView?.onListSearchDataSuc(mPageNo, mData.result?.resultList as? ArrayList<Any>)
                    } else {
                        mView?.onListSearchDataSuc(mPageNo, null)
                    }
                }
            }))
    }

    /**
     * Each branch writes the keyword, takes a snapshot with toMap and only then serialises. toMap
     * returns a new map, so the cached snapshot matches the sent body and later edits to mMap do
     * not change it.
     */
    private fun searchMonitorGoods(showLoading: Boolean) {
        val observable = when (mEnterType) {
            "monitorGoods" -> {
                // "live" and "video" send "searchKeyword". Any other tableType, including a
                // missing one, uses the library endpoint with "keyword".
                when (mMap["tableType"]) {
                    "live" -> {
                        mMap["searchKeyword"] = mKeyWords
                        mFinalRequestParamsCached = mMap.toMap()
                        val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(mMap))
                        mRetrofit.getMonitorHostLiveGoodsList(body, getConfigHeaders())
                    }
                    "video" -> {
                        mMap["searchKeyword"] = mKeyWords
                        mFinalRequestParamsCached = mMap.toMap()
                        val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(mMap))
                        mRetrofit.getMonitorHostVideoGoodsList(body, getConfigHeaders())
                    }
                    else -> {
                        mMap["keyword"] = mKeyWords
                        mFinalRequestParamsCached = mMap.toMap()
                        val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(mMap))
                        mRetrofit.getTiktokLibraryGoodsList(body, getConfigHeaders())
                    }
                }
            }
            "realTimeMonitorGoods" -> {
                mMap["searchKeyword"] = mKeyWords
                mFinalRequestParamsCached = mMap.toMap()
                val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(mMap))
                mRetrofit.getMonitorHostRealTimeLiveGoods(body, getConfigHeaders())
            }
            else -> {
                mMap["keyword"] = mKeyWords
                mFinalRequestParamsCached = mMap.toMap()
                val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(mMap))
                mRetrofit.getTiktokLibraryGoodsList(body, getConfigHeaders())
            }
        }
        // Every endpoint chosen above returns MonitorTiktokGoodsBean pages, so one subscriber
        // handles all of them.
        addSubscribe(observable.compose(rxSchedulerHelper())
            .subscribeWith(object :
                BaseSubscriber<BaseResponse<BasePageResponse<MonitorTiktokGoodsBean>>>(
                    mView,
                    showLoading
                ) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<MonitorTiktokGoodsBean>>) {
                    if (mData.success == true) {
                        mView?.onListSearchDataSuc(mPageNo, mData.result?.resultList as? ArrayList<Any>)
                    } else {
                        mView?.onListSearchDataSuc(mPageNo, null)
                    }
                }
            }))
    }

    /**
     * The tab, sort and source fields are added only when mEnterType is empty. Unknown entry types
     * that fall through here send just the keyword, the page and whatever is already in mMap.
     * "pageSize" is written into mMap itself and is fixed at 20.
     */
    private fun searchGoodsList(showLoading: Boolean) {
        mMap["keyword"] = mKeyWords
        if (mEnterType == "") {
            mMap["tabType"] = "3"
            mMap["sortField"] = mSortField
            mMap["sortType"] = mSortType
            if (mGoodsSource != "") {
                mMap["goodsType"] = mGoodsSource
            } else {
                // Removal is needed because mMap persists between calls, and otherwise an earlier
                // source filter would still be sent.
                mMap.remove("goodsType")
            }
        }
        mMap.remove("enterType")
        mMap["pageSize"] = "20"
        // 请求体使用副本，mMap 本身保持不变
        val tempMap = HashMap<String, Any>().also { tempMap ->
            tempMap.putAll(mMap)
            if (mMap.containsKey("styleTags")) {
                // A single "styleTags" string in mMap is sent as a list, so "a" becomes ["a"]. A
                // non-string value becomes an empty list.
                tempMap["styleTags"] = ArrayList<Any>().apply {
                    (mMap["styleTags"] as? String)?.let {
                        add(it)
                    }
                }
            }
            // Category fields are encoded only into the copy, from the stored roots and the
            // current selection.
            if (mEnterType.isEmpty()) {
                DouyinCategoryRequestEncoder.applyTo(
                    tempMap,
                    DouyinCategoryStore.roots,
                    mDouyinCategorySelectionIds
                )
            }
        }
        val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(tempMap))
        addSubscribe(mRetrofit.searchTiktokGoodsList(body, getConfigHeaders())
            .compose(rxSchedulerHelper())
            .subscribeWith(object :
                BaseSubscriber<BaseResponse<BasePageResponse<TiktokBaseGoodsBean>>>(
                    mView,
                    showLoading
                ) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<TiktokBaseGoodsBean>>) {
                    if (mData.success == true) {
                        // The general search reports typed beans through a separate callback, with
                        // no cast.
                        mView?.onGoodsDataSuc(mPageNo, mData.result?.resultList)
                    } else {
                        mView?.onGoodsDataSuc(mPageNo, null)
                    }
                }
            }))
    }

    /**
     * A new keyword always refreshes from page 1.
     */
    override fun setKeyWords(keyWords: String) {
        mKeyWords = keyWords
        getGoodsList(true)
    }

    /**
     * Takes sortType before sortField, then refreshes from page 1.
     */
    override fun setSort(sortType: String, sortField: String) {
        mSortField = sortField
        mSortType = sortType
        getGoodsList(true)
    }

    /**
     * Copies the ids so that later changes to the caller's collection have no effect. No request
     * is sent here.
     */
    fun setDouyinCategorySelection(selectedIds: Collection<String>) {
        mDouyinCategorySelectionIds = ArrayList(selectedIds)
    }

    /**
     * Returns the internal list. The setter replaces it rather than changing it.
     */
    fun getDouyinCategorySelectionIds(): List<String> {
        return mDouyinCategorySelectionIds
    }

    /**
     * Runs without a loading indicator. DouyinCategoryStore.update returning null is treated the
     * same as a failed response.
     */
    override fun getDouyinCategoryData() {
        addSubscribe(mRetrofit.getTiktokCategoryListV2()
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<DouyinCategoryNode>>>(
                mView, false
            ) {
                override fun onSuccess(mData: BaseResponse<ArrayList<DouyinCategoryNode>>) {
                    if (mData.success == true) {
                        val metrics = DouyinCategoryStore.update(mData.result)
                        if (metrics != null) {
                            KhLog.e(
                                "DouyinCategoryV2 roots=${metrics.rootCount}, " +
                                    "nodes=${metrics.nodeCount}, " +
                                    "depth=${metrics.maxDepth}"
                            )
                            mView?.onGetDouyinCategoryDataSuccess(DouyinCategoryStore.roots, metrics)
                            return
                        }
                    }

                    // Reached when success is not true or no metrics were produced. Uses the
                    // server's errorDesc when there is one, otherwise the default message.
                    deliverCachedTreeOrFailure(mData.errorDesc ?: "品类数据加载失败，请稍后重试")
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // The base subscriber's error handling runs first, then the stored tree is
                    // offered as a fallback.
                    deliverCachedTreeOrFailure("品类数据加载失败，请稍后重试")
                }
            }))
    }

    /**
     * A previously stored tree counts as success only when it has roots and metrics. Otherwise the
     * view gets the failure message.
     */
    private fun deliverCachedTreeOrFailure(message: String) {
        val roots = DouyinCategoryStore.roots
        val metrics = DouyinCategoryStore.metrics
        if (roots.isNotEmpty() && metrics != null) {
            mView?.onGetDouyinCategoryDataSuccess(roots, metrics)
            return
        }

        mView?.onGetDouyinCategoryDataFailure(message)
    }

    /**
     * Does nothing unless the source is a list. A pageNo that doesn't parse as an integer restores
     * page 1, and the next load-more continues from the restored page. mMap itself is not refilled
     * from params.
     */
    fun restoreStateFromFinalRequestParams(
        params: Map<String, Any>,
        isSourceList: Boolean
    ) {
        if (!isSourceList) return
        // 仅列表来源入口：恢复分页与品类选择
        mPageNo = params.getStringValue("pageNo").toIntOrNull() ?: 1
        setDouyinCategorySelection(DouyinCategoryRequestEncoder.selectedIdsFrom(params))
        mFinalRequestParamsCached = params
    }
}
