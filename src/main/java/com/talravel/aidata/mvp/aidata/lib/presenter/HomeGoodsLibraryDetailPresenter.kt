/*
 * Builds paged goods-list requests for one library detail screen and sends each to the matching
 * endpoint. Callers fill the shared mMap, mType, mTitle and the other public fields, then call
 * getGoodsData. It updates paging, normalizes the map through changeMap, adds category and
 * type/title filters, and hands off to one of five private senders. Each sender adds paging keys,
 * snapshots the map into mFinalRequestParamsCached, optionally saves it as a quick-access path,
 * serializes it to JSON and subscribes, with results going to mView. Poster banners are fetched
 * separately by loadResourceUrl and spliced into results by addResourcePicIntoGoodsList.
 */
package com.talravel.aidata.mvp.aidata.lib.presenter

import android.util.Log
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.home.model.HomeBannerBean
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.base.ViewHistorySubscriber
import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.aidata.home.model.PropertyModel
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.IPagePath
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.QuickAccessManager
import com.talravel.aidata.mvp.aidata.lib.impl.HomeGoodsLibraryDetailContract
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

/**
 * Each request subscription made here is passed to addSubscribe, together with the injected
 * RetrofitHelper that issues every call.
 */
class HomeGoodsLibraryDetailPresenter @Inject constructor(
    private val mRetrofit: RetrofitHelper
) : RxPresenter<HomeGoodsLibraryDetailContract.View>(), HomeGoodsLibraryDetailContract.Presenter<HomeGoodsLibraryDetailContract.View> {


    /**
     * Picks the top-level branch in getGoodsData and the banner position in loadResourceUrl; set
     * through initType.
     */
    var mType = ""

    /**
     * Picks the filter within a type. It is also sent as the pre-sale tag and as the shop style
     * for unmatched titles, and it chooses the pre-sale endpoint.
     */
    var mTitle = ""
    /**
     * Fallback range starting at yesterday. changeMap overwrites these from the map's startDate
     * and endDate, and the 预售 and default branches write them into the map.
     */
    var startDate = DateUtils.getYesterdayDate()
    var endDate = DateUtils.getYesterdayDate()

    /**
     * When blank, the current category id for "taobao" from CategoryUtils is used instead.
     */
    var mRootCategoryId = ""

    /**
     * One-shot cursor: the recommend senders copy it into the map as lastItemId and then clear it.
     */
    var mLastItemId = ""
    var mCategoryIds = arrayListOf<String>()
    var mSortField = ""
    var mSortType = ""
    /**
     * Sent as pageNo. It is reset to 1 on reload, incremented on load-more, and stepped back by
     * the pre-sale error handler.
     */
    var mPageNo = 1

    /**
     * Kept across calls, so keys set by one branch stay in later requests until something removes
     * them.
     */
    var mMap: MutableMap<String, Any> = mutableMapOf()

    /**
     * Passed to QuickAccessManager.save alongside the request map.
     */
    var mOtherParams: MutableMap<String, Any?> = mutableMapOf()

    /**
     * The height entry last added to propertyList, kept so the next changeMap can remove it before
     * adding a fresh one.
     */
    private var mHeightProperty: PropertyModel? = null

    /**
     * Poster items built from banners; null until loadResourceUrl first succeeds.
     */
    var mResourceList: ArrayList<HomeMainGoodsBean>? = null

    /**
     * 获取货品托底
     */
    @Suppress("NAME_SHADOWING")
    override fun getGoodsData(isShowLoading: Boolean, isSwaping: Boolean?, savePath: Boolean) {
        // A loading request restarts paging and drops the cursor; any other call is a load-more
        // for the next page.
        if (isShowLoading) {
            mPageNo = 1
            mLastItemId = ""
            mMap.remove("lastItemId")
        } else {
            mPageNo++
        }

        mMap["limit"] = 60 * 100
        changeMap()
        // isSwaping only hides the loading indicator; paging was already reset above.
        var isShowLoading = isShowLoading
        if (isSwaping == true) {
            isShowLoading = false
        }
        if (mRootCategoryId.isNotBlank()) {
            mMap["rootCategoryId"] = mRootCategoryId
        } else {
            // With neither id available the request is abandoned and the view gets an error for
            // page 1.
            if (CategoryUtils.getCurrentCategoryId("taobao").isEmpty()) {
                mView?.onGetGoodsListError(1, null)
                return
            } else {
                mMap["rootCategoryId"] =
                    CategoryUtils.getCurrentCategoryId("taobao")
            }
        }
        // Removed first so that an emptied category selection doesn't resend the previous list.
        mMap.remove("categoryIdList")
        if (mCategoryIds.isNotEmpty()) {
            mMap["categoryIdList"] = mCategoryIds
        }
        when (mType) {
            "新品" -> {
                mMap["saleTypeStatus"] = "1"
                mMap["nearlySaleStartDate"] = DateUtils.getYesterdayDate()
                mMap["nearlySaleEndDate"] = DateUtils.getYesterdayDate()
                when (mTitle) {

                    "历史新品" -> {
                        mMap["withdrawTimeEnd"] = DateUtils.getMonth(-3, -1)
                        getGoodsAll(isShowLoading, savePath)
                    }

                    "当季新品" -> {
                        mMap["newItemFilter"] = 1
                        getGoodsAll(isShowLoading, savePath)
                    }

                    "昨日上新" -> {
                        getGoodsAll(isShowLoading, savePath)
                    }

                    "抖音新品" -> {
                        mMap["dyFlag"] = 1
                        getGoodsAll(isShowLoading, savePath)
                    }

                    "精选" -> {
                        // Sort is forced to score descending and the date range dropped. When
                        // onlyFirstNewFlag is "1", the near-sale dates are swapped for sale dates
                        // of yesterday.
                        mSortField = "score"
                        mSortType = "desc"
                        mMap.remove("startDate")
                        mMap.remove("endDate")
                        if(mMap["onlyFirstNewFlag"] == "1"){
                            mMap["saleStartDate"] = DateUtils.getYesterdayDate()
                            mMap["saleEndDate"] = DateUtils.getYesterdayDate()
                            mMap.remove("nearlySaleStartDate")
                            mMap.remove("nearlySaleEndDate")
                        }

                        getGoodsNewsRecommend(isShowLoading, savePath)
                    }

                    else -> {
                        mMap["selectedShopFilter"] = 1
                        mMap["shopStyleList"] = arrayListOf(mTitle)
                        getGoodsAll(isShowLoading, savePath)
                    }
                }

            }


            "热销" -> {
                // The default range, DateUtils.getDate(-7) through yesterday, applies only when
                // neither bound is set, so a chosen range is kept.
                if (!mMap.containsKey("startDate") && !mMap.containsKey("endDate")) {
                    mMap["startDate"] = DateUtils.getDate(-7)
                    mMap["endDate"] = DateUtils.getYesterdayDate()
                }
                when (mTitle) {
                    "不限" -> {
                        getGoodsHot(isShowLoading, savePath)
                    }

                    "小众店铺热销" -> {
                        mMap["smallShopFilter"] = "1"
                        getGoodsHot(isShowLoading, savePath)
                    }

                    "经典款" -> {
                        mMap["classicFilter"] = 1
                        getGoodsHot(isShowLoading, savePath)
                    }

                    "抖音热销" -> {
                        mMap["dyFlag"] = 1
                        getGoodsHot(isShowLoading, savePath)
                    }

                    "首发热销" -> {
                        mMap["firstDayVolumeSortFilter"] = "1"
                        // Each date is copied only when it is present in the map.
                        mMap["startDate"]?.let { mMap["saleStartDate"] = it }
                        mMap["endDate"]?.let { mMap["saleEndDate"] = it }
                        getGoodsHot(isShowLoading, savePath)
                    }

                    "原创热销" -> {
                        mMap["shopLabelList"] = arrayListOf("原创店")
                        getGoodsHot(isShowLoading, savePath)
                    }

                    "全部" -> {
                        getGoodsHot(isShowLoading, savePath)
                    }

                    else -> {
                        mMap["selectedShopFilter"] = 1
                        mMap["shopStyleList"] = arrayListOf(mTitle)
                        getGoodsHot(isShowLoading, savePath)
                    }
                }
            }


            "预售" -> {
                mMap["zy_taobao_pre_sale_tag"] = mTitle
                if (!mMap.containsKey("endDate")) {
                    mMap["endDate"] = endDate
                }
                if (!mMap.containsKey("startDate")) {
                    mMap["startDate"] = startDate
                }
                // Each one-time flag copies the current range into its own keys and is then
                // removed, so later pages keep the copied dates but not the flag.
                if (mMap["IS_PRE_SALE"] != "" && mMap.containsKey("IS_PRE_SALE")) {
                    mMap["insertStartDate"] = mMap["startDate"] ?: ""
                    mMap["insertEndDate"] = mMap["endDate"] ?: ""
                    mMap.remove("IS_PRE_SALE")
                }
                if (mMap["IsTodaySale"] != "" && mMap.containsKey("IsTodaySale")) {
                    mMap["saleStartDate"] = mMap["startDate"] ?: ""
                    mMap["saleEndDate"] = mMap["endDate"] ?: ""
                    mMap.remove("IsTodaySale")
                }
                getPreSaleList(isShowLoading, savePath)
            }

            else -> {

                // Always overwrites from the fields. changeMap has already synced them from the
                // map, so a chosen range is kept and a missing one falls back to yesterday; the
                // sale dates then mirror them.
                mMap["endDate"] = endDate
                mMap["startDate"] = startDate

                if (mMap.containsKey("startDate")) {
                    mMap["saleStartDate"] = mMap["startDate"] ?: ""
                }

                if (mMap.containsKey("endDate")) {
                    mMap["saleEndDate"] = mMap["endDate"] ?: ""
                }
                mSortField = "score"
                mSortType = "desc"
                getGoodsRecommend(isShowLoading, savePath)
            }
        }
    }

    /**
     * Pre-sale sender; the endpoint depends on mTitle, and the current sort fields are written
     * into the map.
     */
    private fun getPreSaleList(showLoading: Boolean, savePath: Boolean) {
        mMap["pageNo"] = mPageNo
        mMap["pageSize"] = 20
        mMap["sortField"] = mSortField
        mMap["sortType"] = mSortType
        mMap.remove("title")
        mMap.remove("type")
        mMap.remove("IS_SHOW_CATEGORY")
        // The snapshot and the saved path are taken before the pre-sale tag is removed, so both
        // keep it while the request body omits it.
        mFinalRequestParamsCached = mMap.toMap()
        if (savePath) {
            saveQuickAccessPath(mMap)
        }
        mMap.remove("zy_taobao_pre_sale_tag")
        val requestBody = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(mMap))
        val observer = when (mTitle) {
            "新品预热" -> {
                mRetrofit.getIndustryPreNewList(requestBody)
            }
            "全款预售" -> {
                mRetrofit.getIndustryPreFullList(requestBody)
            }
            else -> {
                mRetrofit.getIndustryPrePayList(requestBody)
            }

        }.compose(rxSchedulerHelper()).subscribeWith(object :
            BaseSubscriber<BaseResponse<BasePageResponse<HomeMainGoodsBean>>>(mView, showLoading) {
            override fun onSuccess(mData: BaseResponse<BasePageResponse<HomeMainGoodsBean>>) {
                if (mData.success == true) {
                    mView?.onGetGoodsListSuccess(mPageNo, mData.result?.resultList)
                } else {
                    mView?.onGetGoodsListError(mPageNo, mData.errorDesc)
                }
            }

            // Stepping back means the next load-more retries the failed page; page 1 stays at 1.
            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.onGetGoodsListError(mPageNo, e.message)
                if (mPageNo > 1) mPageNo--
            }
        })
        addSubscribe(observer)
    }


    //加载资源海报图
    internal fun loadResourceUrl(function: () -> Unit) {
        // 新品, 预售 and all other types each map to their own banner position id.
        mRetrofit.getTestBanner(
            when (mType) {
                "新品" -> 173
                "预售" -> 174
                else -> 175
            }, 4
        )
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseListResponse<HomeBannerBean>>(mView) {
                override fun onSuccess(mData: BaseListResponse<HomeBannerBean>) {
                    // Rebuilt on each success, with itemId "-1" marking poster items. The callback
                    // runs on success and on error, so a failure keeps the previous list.
                    mResourceList = arrayListOf()
                    mData.result?.forEach { banner ->
                        mResourceList!!.add(
                            HomeMainGoodsBean(
                                itemId = "-1",
                                picUrl = banner.srcUrl ?: ""
                            )
                        )
                    }
                    function.invoke()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    function.invoke()
                }
            })
            .apply { addSubscribe(this) }


    }

    /**
     * Shallow copy of the map as last built. Every sender writes it before subscribing, and
     * restoreStateFromFinalRequestParams replaces it.
     */
    var mFinalRequestParamsCached: Map<String, Any>? = null
    /**
     * Sender for the 精选 title: it writes sort fields and consumes the one-shot cursor.
     */
    private fun getGoodsNewsRecommend(isShowLoading: Boolean, savePath: Boolean) {
        mMap["pageNo"] = mPageNo
        mMap.put("pageSize", 20)
        mMap["sortField"] = mSortField
        mMap["sortType"] = mSortType
        if (mLastItemId != "") {
            mMap["lastItemId"] = mLastItemId
            mLastItemId = ""
        }
        mMap.remove("type")
        mMap.remove("IS_SHOW_CATEGORY")
        mMap["autoReadRecommend"] = false
        mFinalRequestParamsCached = mMap.toMap()
        val requestBody = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(mMap))
        if (savePath) {
            saveQuickAccessPath(mMap)
        }

        val observer =
            mRetrofit.getGoodsNewsRecommend(requestBody)
                .compose(rxSchedulerHelper())
                .subscribeWith(GetGoodsNewsRecommendSubscriber(this, isShowLoading, mView))
        addSubscribe(observer)
    }

    private fun saveQuickAccessPath(content: Map<String, Any>) {
        // Views that don't implement IPagePath save under an empty path.
        QuickAccessManager.save((mView as? IPagePath)?.getAbsolutePagePath() ?: "", content, mOtherParams)
    }

    /**
     * Sender for most 新品 titles. Unlike the recommend senders it ignores mLastItemId, and it sends
     * the config headers.
     */
    private fun getGoodsAll(isShowLoading: Boolean, savePath: Boolean) {
        mMap["pageNo"] = mPageNo
        mMap["pageSize"] = 20
        mMap["sortField"] = mSortField
        mMap["sortType"] = mSortType
        val requestBody = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(mMap))
        if (savePath) {
            saveQuickAccessPath(mMap)
        }
        mFinalRequestParamsCached = mMap.toMap()
        mRetrofit.getGoodsAll(requestBody, getConfigHeaders()).compose(rxSchedulerHelper())
            .subscribeWith(GetGoodsAllSubscriber(this, isShowLoading, mView))
            .apply { addSubscribe(this) }
    }

    /**
     * 将masvalue改变成特殊格式
     */
    private fun changeMap() {
        // The length value becomes a 参考身高 PropertyModel in propertyList, replacing the one added
        // last time so repeated calls don't stack copies. Entries that aren't PropertyModel are
        // dropped by filterIsInstance.
        if (mMap.containsKey("length")) {
            val propertyList = (mMap["propertyList"] as? List<*>)?.filterIsInstance<PropertyModel>()?.toMutableList()
                ?: mutableListOf()
            mHeightProperty?.let { propertyList.remove(it) }
            mMap["length"]?.apply {
                mHeightProperty = PropertyModel(
                    "参考身高",
                    this.toString()
                )
                propertyList.add(mHeightProperty!!)
            }
            mMap["propertyList"] = propertyList
        }
        if (mMap.containsKey("startDate")) {
            // The casts require string dates; any other value type throws ClassCastException.
            val startDateSelected = mMap["startDate"] as String
            startDate = startDateSelected
        }
        if (mMap.containsKey("endDate")) {
            val endDateSelected = mMap["endDate"] as String
            endDate = endDateSelected
        }

        // These two keys are stripped before any request body is built.
        removeLocalParams()
    }

    private fun removeLocalParams() {
        mMap.remove("date_type")
        mMap.remove("sale_date_type")
    }

    /**
     * Default-type sender that adds the header key_adjust_date=1. It doesn't write sortField or
     * sortType, so any values already in the map are sent.
     */
    private fun getGoodsRecommend(isShowLoading: Boolean, savePath: Boolean) {

        mMap["pageNo"] = mPageNo
        if (mLastItemId != "") {
            mMap["lastItemId"] = mLastItemId
            mLastItemId = ""
        }
        mMap["autoReadRecommend"] = false
        mMap.put("pageSize", 20)
        mFinalRequestParamsCached = mMap.toMap()

        val requestBody = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(mMap))
        if (savePath) {
            saveQuickAccessPath(mMap)
        }
        val observer =
            mRetrofit.getGoodsRecommmend(
                requestBody,
                mutableMapOf<String, String>().apply { put("key_adjust_date", "1") }
            )
                .compose(rxSchedulerHelper()).subscribeWith(GetGoodsRecommendSubscriber(this, isShowLoading, mView))
        addSubscribe(observer)
    }

    /**
     * Sender for the 热销 type: config headers plus key_adjust_date=1, with the current sort fields.
     */
    private fun getGoodsHot(isShowLoading: Boolean, savePath: Boolean) {


        mMap["sortField"] = mSortField
        mMap["sortType"] = mSortType
        mMap["pageNo"] = mPageNo
        mMap.put("pageSize", 20)
        val requestBody = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(mMap))
        if (savePath) {
            saveQuickAccessPath(mMap)
        }
        mFinalRequestParamsCached = mMap.toMap()
        mRetrofit.getGoodsHot(requestBody, getConfigHeaders().apply { put("key_adjust_date", "1") }).compose(rxSchedulerHelper())
            .subscribeWith(GetGoodsHotSubscriber(this, isShowLoading, mView))
            .apply { addSubscribe(this) }
    }


    /**
     * Returns a new list, so the caller's list is never modified. Posters are added only when the
     * view reports the default ranking.
     */
    internal fun addResourcePicIntoGoodsList(result: ArrayList<HomeMainGoodsBean>? = null): ArrayList<HomeMainGoodsBean> {
        val limitCount = if (mResourceList == null) {
            0
        } else {
            mResourceList!!.size
        }
        val resultCount = if (result == null) {
            0
        } else {
            result.size
        }
        // No goods means no posters either, even when mResourceList is filled.
        if (resultCount == 0) {
            return arrayListOf()
        }
        val afterResultList = arrayListOf<HomeMainGoodsBean>()
        if (null != result) {
            afterResultList.addAll(result)
        }
        //非默认排序不加
        if (mView?.checkIsDefRank() != true) {
            return afterResultList
        }
        val topResultCount = if (result == null) {
            0
        } else {
            result.filter {
                it.isTop() == "1"
            }.size
        }
        Log.d("addResource","limitCount:$limitCount,resultCount:$resultCount,topCount:$topResultCount")
        //返回置顶数量，根据置顶数量起始offset
        val offset = if (topResultCount <= 1) 0 else topResultCount / 2 * 2
        if (limitCount > 0) {
            for (addResourceIndex in 0 until limitCount) {
                // Each insert shifts later items, so posters land one goods item apart. With
                // offset 2 and two posters among ten goods, they go to indices 3 and 5; positions
                // past the end are appended instead.
                val fixIndex = offset + addResourceIndex * 2 + 1
                //添加海报位置，为第1个不是置顶停植的商品的索引
                if (addResourceIndex <= resultCount && fixIndex < afterResultList.size) {
                    afterResultList.add(fixIndex, mResourceList?.get(addResourceIndex) ?: continue)
                } else {
                    afterResultList.add(mResourceList?.get(addResourceIndex) ?: continue)
                }
            }
        }
        return afterResultList
    }


    /**
     * Only records the type; it takes effect on the next getGoodsData or loadResourceUrl call.
     */
    override fun initType(type: String) {
        mType = type
    }


    /**
     * Reports viewed item ids for the given type; results are handled by ViewHistorySubscriber.
     */
    override fun sendViewHistory(itemIdList: String, type: String) {
        mRetrofit.sendRecommendReadList(type, itemIdList)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : ViewHistorySubscriber(mView) {
            }).apply { addSubscribe(this) }
    }

    /**
     * 恢复最后一次请求的pageNo
     */
    fun restoreStateFromFinalRequestParams(params: Map<String, Any>, isSourceList: Boolean) {
        // Only source lists restore state. pageNo is read as text and parsed, falling back to 1
        // when it isn't a number.
        if (!isSourceList) {
            return
        }
        mPageNo = params.getStringValue("pageNo").toIntOrNull() ?: 1
        mFinalRequestParamsCached = params
    }

}
