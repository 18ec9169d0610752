/*
 * Builds and sends the paged, sorted and filtered product list request for a TikTok goods library,
 * and loads the category tree and style tags that feed those filters. The mutable fields are the
 * filter state: the view or a setSort call sets them, and each getTiktokLibraryDetail call reads
 * them into a fresh request. The category tree is cached in DouyinCategoryStore, so a failed
 * reload can still deliver the last tree. Every subscription is registered through addSubscribe.
 */
package com.talravel.aidata.mvp.aidata.selection.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.mvp.aidata.selection.impl.TikTokNewProductContract
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryNode
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryRequestEncoder
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryStore
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import java.util.ArrayList

import javax.inject.Inject

class TikTokNewProductPresenter @Inject constructor(val mRetrofit: RetrofitHelper) : RxPresenter<TikTokNewProductContract.View>(), TikTokNewProductContract.Presenter<TikTokNewProductContract.View> {

    /**
     * When null, no streamer style tag list is added to the request.
     */
    var styleList: ArrayList<String>? = null
    var includeToday = false
    /**
     * Sort label matched in getTiktokLibraryDetail; the empty default matches no label, so the
     * current mSortField is kept.
     */
    var mOtherSort = ""

    /**
     * Request parameters that persist between loads, including the date range stored by the
     * five-argument setSort.
     */
    var mMap = HashMap<String, Any>()
    var mQueryType = "GoodsLibraryToday"
    var mSortField = "saleVolumeToday"
    var mSortType = "desc"
    var mLastItemId = ""
    private var mDouyinCategorySelectionIds = arrayListOf<String>()

    var mPageSize = "20"
    var mMinPrice: String = ""
    var mMaxPrice: String = ""

    override fun getTiktokLibraryDetail(pageNo: Int, isShowLoading: Boolean) {
        // Offset uses a fixed 20 rather than mPageSize, e.g. pageNo 3 gives start "40".
        mMap["start"] = ((pageNo - 1) * 20).toString()
        mMap["pageNo"] = pageNo.toString()
        mMap["pageSize"] = mPageSize
        mMap["queryType"] = mQueryType

        // Copies mMap so the per-request keys added below never end up in the persisted map.
        val params = HashMap<String, Any>().apply { putAll(mMap) }

        DouyinCategoryRequestEncoder.applyTo(
            params,
            DouyinCategoryStore.roots,
            mDouyinCategorySelectionIds
        )

        styleList?.let { params["streamerStyleTagList"] = it }


        // Sends the string "1" when today is included and the integer 0 otherwise.
        params["isToday"] = if (includeToday) "1" else 0

        // Reset on every call, so the request is descending unless one of the two ascending labels
        // below matches, whatever sort type setSort stored.
        mSortType = "desc"
        when (mOtherSort) {
            "推荐" -> {
                mSortField = "saleVolumeToday"
            }

            "今日浏览" -> {
                mSortField = "viewNumToday"
            }

            "今日热卖" -> {
                mSortField = "saleAmountToday"
            }

            "价格升序" -> {
                mSortField = "goodsPrice"
                mSortType = "asc"
            }

            "价格降序" -> {
                mSortField = "goodsPrice"
            }

            "带货达人" -> {
                mSortField = "hasGoodsStreamerNum"
            }

            "总销量最多" -> {
                mSortField = "saleVolumeTotal"
            }

            "总销售额最多" -> {
                mSortField = "saleAmountTotal"
            }

            "最新收录" -> {
                mSortField = "firstRecordTime"
            }
            "最早收录" -> {
                mSortField = "firstRecordTime"
                mSortType = "asc"
            }
            "总浏览最多" -> {
                mSortField = "viewNumTotal"
            }
        }

        params["minPrice"] = mMinPrice
        params["maxPrice"] = mMaxPrice

        // A non-empty price is multiplied by 100 only if it parses as an integer, e.g. "15"
        // becomes "1500" while "12.5" becomes "0"; an empty price is sent as an empty string.
        if (params["maxPrice"].toString().isNotEmpty()) {
            params["maxPrice"] =
                (params["maxPrice"].toString().toIntOrNull()?.times(100) ?: 0).toString()
        }
        if (params["minPrice"].toString().isNotEmpty()) {
            params["minPrice"] =
                (params["minPrice"].toString().toIntOrNull()?.times(100) ?: 0).toString()
        }

        params["sortField"] = mSortField
        params["sortType"] = mSortType


        // A single group id stored as a String is wrapped in a one-element list, and
        // isMonitorStreamer is removed from this request only.
        if (params["streamerGroupIds"] is String) {
            params["streamerGroupIds"] =
                arrayListOf(params["streamerGroupIds"] as String)
            params.remove("isMonitorStreamer")
        }

        val body = NetworkUtils.buildJsonMediaType(
            GsonUtil.mGson.toJson(params)
        )

        mRetrofit.getTiktokLibraryGoodsList(body,getConfigHeaders())
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<MonitorTiktokGoodsBean>>>(mView, isShowLoading) {
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<MonitorTiktokGoodsBean>>) {
                        // pageNo is echoed back so the view can tell which page the list belongs
                        // to; a failed response or a result that fails the cast gives null.
                        if (mData.success == true)
                            mView?.onTiktokLibraryDetailSuc(pageNo, mData.result?.resultList as? ArrayList<Any>)
                        else
                            mView?.onTiktokLibraryDetailSuc(pageNo, null)
                    }

                }).apply { addSubscribe(this) }
    }

    override fun setSort(sortType: String, sortField: String, isNeedGetFirstLoad: Boolean?) {
        mSortField = sortField
        mSortType = sortType
        // Reloads from page 1.
        if (isNeedGetFirstLoad == true)
            getTiktokLibraryDetail(1, true)
    }

    /**
     * The date range goes into mMap, so it stays in effect for later page loads until it is
     * overwritten.
     */
    override fun setSort(sortType: String, sortField: String, sortStartDate: String, sortEndDate: String, isNeedGetFirstLoad: Boolean?) {
        mMap["sortStartDate"] = sortStartDate
        mMap["sortEndDate"] = sortEndDate
        mSortField = sortField
        mSortType = sortType
        if (isNeedGetFirstLoad == true)
            getTiktokLibraryDetail(1, true)
    }

    fun setDouyinCategorySelection(selectedIds: Collection<String>) {
        // Keeps at most the first id in the collection's iteration order; an empty collection
        // clears the selection.
        mDouyinCategorySelectionIds = selectedIds.take(1).toCollection(ArrayList())
    }

    override fun getDouyinCategoryData() {
        mRetrofit.getTiktokCategoryListV2()
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<DouyinCategoryNode>>>(mView, false) {
                    override fun onSuccess(mData: BaseResponse<ArrayList<DouyinCategoryNode>>) {
                        if (mData.success == true) {
                            // A null metrics result from update counts as failure and falls
                            // through to the cached tree or the error message.
                            val metrics = DouyinCategoryStore.update(mData.result)
                            if (metrics != null) {
                                KhLog.e(
                                    "DouyinCategoryV2 roots=${metrics.rootCount}, " +
                                        "nodes=${metrics.nodeCount}, depth=${metrics.maxDepth}"
                                )
                                mView?.onGetDouyinCategoryDataSuccess(
                                    DouyinCategoryStore.roots,
                                    metrics
                                )
                                // Returns so that a successful update does not also reach the
                                // fallback below.
                                return
                            }
                        }
                        // Uses the server's error text when present, else the default message.
                        deliverCachedTreeOrFailure(mData.errorDesc ?: "品类数据加载失败，请稍后重试")
                    }

                    override fun onError(e: Throwable) {
                        // Lets the base subscriber handle the error first, then still gives the
                        // view a cached tree or a failure callback.
                        super.onError(e)
                        deliverCachedTreeOrFailure("品类数据加载失败，请稍后重试")
                    }
                }).apply {
                    addSubscribe(this)
                }
    }

    private fun deliverCachedTreeOrFailure(message: String) {
        val cachedRoots = DouyinCategoryStore.roots
        val cachedMetrics = DouyinCategoryStore.metrics
        // Cache is used only when it has roots and metrics, e.g. before any successful load both
        // are missing and the view gets the failure message.
        if (cachedRoots.isNotEmpty() && cachedMetrics != null) {
            mView?.onGetDouyinCategoryDataSuccess(cachedRoots, cachedMetrics)
        } else {
            mView?.onGetDouyinCategoryDataFailure(message)
        }
    }

    override fun getStyleData(rootCategory: String) {
        mRetrofit.getTiktokStyleListForNewRoot(rootCategory)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<String>>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<ArrayList<String>>) {
                    if (mData.success == true) {
                        // Empty tag strings are dropped; if the filtered list cannot be cast to
                        // ArrayList, the view receives null.
                        mView?.onStyleDataSuc(
                            mData.result?.filter {
                                it != ""
                            } as? ArrayList<String>
                        )
                    } else {
                        mView?.onStyleDataSuc(null)
                    }
                }

            }).apply {
                addSubscribe(this)
            }
    }
}
