/*
 * Drives a home screen that lists goods for a Taobao category. It builds JSON request bodies from
 * a shared filter map, calls RetrofitHelper endpoints through rxSchedulerHelper and reports
 * results back to HomeMainTaobaoContract.View. The main list goes through getGoodsData, which
 * fills mMap and then branches on mGoodsType: the "看全网" path runs changeMap then getGoodsHot, and
 * the "看竞店" path runs changeShopMap then getHotSellData. Both paths share mPageNo, a version
 * counter that discards stale replies, and mFinalRequestParamsCached, which
 * restoreStateFromFinalRequestParams can later overwrite. Recommended categories, pinning,
 * per-category goods lists and recent shops build their own local maps and leave the shared filter
 * state alone.
 */
package com.talravel.aidata.mvp.aidata.home.presenter

import com.google.gson.reflect.TypeToken
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.home.impl.HomeMainTaobaoContract
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.aidata.home.model.HomeMainTaobaoRecommendCategoryBean
import com.talravel.aidata.mvp.aidata.home.model.PropertyModel
import com.talravel.aidata.mvp.aidata.home.model.RecentItemBean
import com.talravel.aidata.mvp.aidata.home.model.RecentShopBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class HomeMainTaobaoPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) : RxPresenter<HomeMainTaobaoContract.View>(), HomeMainTaobaoContract.Presenter<HomeMainTaobaoContract.View> {
    /**
     * Sent as sortField only on the 看全网 path; getHotSellData removes the sortField and sortType
     * keys again.
     */
    var mSortField = "aggSaleVolume"
    var mSortType = "desc"
    /**
     * Selects the request branch in getGoodsData; any value other than "看全网" or "看竞店" fills the
     * map but sends no request.
     */
    var mGoodsType = "看全网"
    /**
     * Sent as the "type" field only in 看竞店 requests; set through initType.
     */
    var mType = "1"
    var mTitle = ""
    /**
     * Updated from mMap by changeMap only on the 看全网 path; requests read their dates from mMap,
     * not from these fields.
     */
    var startDate = DateUtils.getDate(-7)
    var endDate = DateUtils.getYesterdayDate()
    var mRootCategoryId = ""
    /**
     * 1-based page of the main goods list; getGoodsData resets or advances it, and
     * restoreStateFromFinalRequestParams can overwrite it.
     */
    var mPageNo = 1
    /**
     * Shared mutable filter map: callers and this class write into it in place, so keys persist
     * between calls until initMap clears them or a branch removes them.
     */
    var mMap = HashMap<String, Any>()
    /**
     * Counter for main goods requests; each request captures the value after incrementing it, and
     * its callbacks act only if no newer request or invalidation has moved the counter since.
     */
    private var goodsRequestVersion = 0
    // 最近一次货品列表请求最终生效的参数快照
    var mFinalRequestParamsCached: Map<String, Any?>? = null

    /**
     * Bumps the counter without sending anything, so any in-flight getGoodsHot or getHotSellData
     * reply is ignored when it arrives. Example: a request captured 5, this call makes the counter
     * 6, and the late reply sees 5 != 6 and returns.
     */
    fun invalidateGoodsRequests() {
        goodsRequestVersion++
    }

    /**
     * isShowLoading true means a fresh load that resets to page 1; false means load more, so page
     * 2 becomes 3 before the request is built.
     */
    override fun getGoodsData(isShowLoading: Boolean, isSwaping: Boolean?) {
        //如果是加载更多请求，pageNo递增
        if (isShowLoading) {
            mPageNo = 1
        } else {
            mPageNo++
        }
        //切换看全网/看竞店时不显示loading框
        val isShowLoading2 = if (isSwaping == true) false else isShowLoading

        // mRootCategoryId takes precedence, otherwise the stored "taobao" category id is used;
        // with neither, the view gets an error for page 1 with a null message and no request is
        // sent.
        if (!mRootCategoryId.isNullOrBlank()){
            mMap["rootCategoryId"] = mRootCategoryId
        }else{
            if (CategoryUtils.getCurrentCategoryId("taobao").isNullOrEmpty()) {
                mView?.onGetGoodsListError(1, null)
                return
            }
            mMap["rootCategoryId"] = CategoryUtils.getCurrentCategoryId("taobao")
        }
        // Defaults are written only when either date is missing, and then both are overwritten, so
        // a startDate set without an endDate is replaced.
        if (!mMap.containsKey("startDate") || !mMap.containsKey("endDate")){
            mMap["startDate"] = DateUtils.getDate(-7)
            mMap["endDate"] = DateUtils.getYesterdayDate()
        }
        //设置请求路径和参数
        mMap["limit"] = 6000
        when (mGoodsType) {
            "看全网" -> {
                changeMap()
                getGoodsHot(isShowLoading2)
            }
            "看竞店" -> {
                changeShopMap()
                getHotSellData(isShowLoading2)
            }
        }
    }

    /**
     * 修改参数
     */
    private fun changeMap(){
        // Copies the date window from mMap into the public fields; the values are cast to String,
        // so a date stored as another type would throw here.
        if (mMap.containsKey("startDate")){
            startDate = mMap["startDate"] as String
        }
        if (mMap.containsKey("endDate")){
            endDate = mMap["endDate"] as String
        }
    }

    /**
     * 获取看全网数据
     */
    private fun getGoodsHot(isShowLoading: Boolean) {
        // Adds sort and paging, then strips the 看竞店-only keys (rankStatus, type, groupId) left by
        // an earlier competitor request, since mMap persists across mode switches. pageNo and
        // pageSize are numbers here, unlike the string values in getHotSellData.
        mMap["sortField"] = mSortField
        mMap["sortType"] = mSortType
        mMap["pageNo"] = mPageNo
        mMap.remove("rankStatus")
        mMap.remove("type")
        mMap.remove("groupId")
        mMap["pageSize"] = 20

        // The body is serialized from mMap before the snapshot is taken, so local_goods_type
        // exists only in the cached snapshot and is never sent.
        val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(mMap))
        val requestMapSnapshot = mMap.toMutableMap().also {
            it["local_goods_type"] = this@HomeMainTaobaoPresenter.mGoodsType
        }
        // Pre-increment: this request owns the new value, which makes any earlier request on
        // either path stale.
        val requestVersion = ++goodsRequestVersion
        // Captured so the callbacks report the page this request asked for, even if mPageNo has
        // moved on by then.
        val requestPageNo = mPageNo
        mFinalRequestParamsCached = requestMapSnapshot
        var headers = getConfigHeaders()
        // The headers are copied into a new mutable map before key_adjust_date = "1" is added, so
        // the put goes into the copy.
        headers = headers.toMutableMap().apply { put("key_adjust_date", "1") }
        val flowable = mRetrofit.getGoodsHot(body, headers).compose(rxSchedulerHelper())
        val goodsHotSubscriber = object : BaseSubscriber<BaseResponse<BasePageResponse<HomeMainGoodsBean>>>(mView, isShowLoading) {
            override fun onSuccess(mData: BaseResponse<BasePageResponse<HomeMainGoodsBean>>) {
                // A stale reply is dropped without any view callback.
                if (requestVersion != goodsRequestVersion) return
                if (mData.success == true) {
                    mView?.onGetGoodsListSuccess(requestPageNo,mData.result?.resultList)

                } else {
                    mView?.onGetGoodsListError(requestPageNo,mData.errorDesc)

                }
            }

            override fun onError(e: Throwable) {
                // super.onError runs before the staleness check, so the base error handling
                // happens even for discarded requests.
                super.onError(e)
                if (requestVersion != goodsRequestVersion) return
                mView?.onGetGoodsListError(requestPageNo)
            }
        }
        flowable.subscribeWith(goodsHotSubscriber)
        this@HomeMainTaobaoPresenter.addSubscribe(goodsHotSubscriber)
    }

    /**
     * 获取看竞品数据
     */
    private fun getHotSellData(isShowLoading: Boolean) {
        // Mirrors getGoodsHot in reverse: it removes the 看全网 sort keys and adds the competitor
        // fields, with pageNo and pageSize as strings.
        mMap.remove("sortField")
        mMap.remove("sortType")
        mMap["rankStatus"] = "1"
        mMap["pageNo"] = mPageNo.toString()
        mMap["pageSize"] = "20"
        mMap["type"] = mType
        mMap["groupId"] = "-4"
        // Unlike getGoodsHot, the snapshot is cached before the body is built, but the body still
        // comes from mMap, so local_goods_type is not sent here either.
        val requestMapSnapshot = mMap.toMutableMap().also {
            it["local_goods_type"] = this@HomeMainTaobaoPresenter.mGoodsType
        }
        mFinalRequestParamsCached = requestMapSnapshot

        val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(mMap))
        val requestVersion = ++goodsRequestVersion
        val requestPageNo = mPageNo
        var headers = getConfigHeaders()
        headers = headers.toMutableMap().apply { put("key_adjust_date", "1") }
        val flowable = mRetrofit.getMonitorHotSell(body, headers).compose(rxSchedulerHelper())
        val goodsHotSellSubscriber = object : BaseSubscriber<BaseResponse<BasePageResponse<HomeMainGoodsBean>>>(mView, isShowLoading) {
            override fun onSuccess(mData: BaseResponse<BasePageResponse<HomeMainGoodsBean>>) {
                if (requestVersion != goodsRequestVersion) return
                if (mData.success == true) {
                    mView?.onGetGoodsListSuccess(requestPageNo,mData.result?.resultList)
                } else {
                    // The error message defaults to "" here and in onError, while getGoodsHot
                    // passes errorDesc as it is or leaves it out.
                    mView?.onGetGoodsListError(requestPageNo,mData.errorDesc ?: "")
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                if (requestVersion != goodsRequestVersion) return
                mView?.onGetGoodsListError(requestPageNo,"")
            }
        }
        flowable.subscribeWith(goodsHotSellSubscriber)
        this@HomeMainTaobaoPresenter.addSubscribe(goodsHotSellSubscriber)
    }

    /**
     * Turns filter strings in mMap into the list fields of the 看竞店 request, in place. Example:
     * propertyValue {"a":["x","","y"],"b":[]} drops b, skips the empty string and yields
     * PropertyModel("a", "x,y"). An entry holding only "" gives PropertyModel(key, "").
     * propertyValue is removed even when it is "".
     */
    private fun changeShopMap(){
        mMap.remove("Sell_type")
        val propertyList = arrayListOf<PropertyModel>()
        if (mMap.containsKey("propertyValue")) {
            if (mMap["propertyValue"] != "") {
                val type = object : TypeToken<LinkedHashMap<String, ArrayList<String>>>() {}.type
                val propertyValue: LinkedHashMap<String, ArrayList<String>> = GsonUtil.mGson.fromJson(mMap["propertyValue"] as String, type)
                val propertyValue2 = LinkedHashMap<String, ArrayList<String>>()
                propertyValue.entries.forEach { propertyEntry ->
                    if (propertyEntry.value.size != 0) {
                        propertyValue2[propertyEntry.key] = propertyEntry.value
                    }
                }
                propertyValue2.entries.forEach { propertyEntry ->
                    var values = ""
                    propertyEntry.value.forEach { value ->
                        if (value != "") {
                            if (values == "") {
                                values = value
                            } else {
                                values = "$values,$value"
                            }
                        }
                    }
                    propertyList.add(PropertyModel(propertyEntry.key, values))
                }
            }
            mMap.remove("propertyValue")
        }
        // age and length are exclusive: age "1,2" becomes ageLevelList ["1","2"], and length
        // becomes a 参考身高 property only when age is absent; otherwise length stays in the map.
        if (mMap.containsKey("age")) {
            val ageLevelList = (mMap["age"] as String).split(",")
            mMap["ageLevelList"] = ageLevelList
            mMap.remove("age")
        }else if (mMap.containsKey("length")){
            val length = mMap["length"] as String
            propertyList.add(PropertyModel("参考身高", length))
            mMap.remove("length")
        }
        // propertyList is written only when it has entries; otherwise any propertyList already in
        // mMap is left as it is.
        if (propertyList.isNotEmpty()) mMap["propertyList"] = propertyList
        // split always returns at least one element, so an empty shopStyle becomes [""] rather
        // than being dropped; shopLabel below behaves the same way.
        if (mMap.containsKey("shopStyle")) {
            val shopStyleList = (mMap["shopStyle"] as String).split(",")
            if (shopStyleList.isNotEmpty()) {
                mMap["shopStyleList"] = shopStyleList
            }
            mMap.remove("shopStyle")
        }
        if (mMap.containsKey("shopLabel")) {
            val shopLabelList = (mMap["shopLabel"] as String).split(",")
            if (shopLabelList.isNotEmpty()) {
                mMap.put("shopLabelList", shopLabelList)
            }
            mMap.remove("shopLabel")
        }
        // These keys are removed so they are not serialized into the request body.
        if (mMap.containsKey("search_date")) {
            mMap.remove("search_date")
        }
        if (mMap.containsKey("categoryName")){
            mMap.remove("categoryName")
        }
        if (mMap.containsKey("rootCategoryName")){
            mMap.remove("rootCategoryName")
        }
    }

    /**
     * 初始化数据
     */
    override fun initMap() {
        // Drops every filter, including rootCategoryId and property filters, then writes back only
        // the default date window.
        mMap.clear()
        mMap["startDate"] = DateUtils.getDate(-7)
        mMap["endDate"] = DateUtils.getYesterdayDate()
    }

    override fun initType(type: String) {
        mType = type
    }


    /**
     * Returns with no view callback when mRootCategoryId is exactly "". A null
     * isNeedRefreshGoodsList is treated as true and a null isShowLoading as false.
     */
    override fun getHomeTaobaoRecommendCategory(isNeedRefreshGoodsList: Boolean?, isShowLoading: Boolean?) {
        if (mRootCategoryId == "") return
        val flowable = mRetrofit.getHomeTaobaoRecommendCategory(mRootCategoryId).compose(rxSchedulerHelper())
        addSubscribe(flowable.subscribeWith(object : BaseSubscriber<BaseListResponse<HomeMainTaobaoRecommendCategoryBean>>(mView, isShowLoading ?: false) {
            override fun onSuccess(mData: BaseListResponse<HomeMainTaobaoRecommendCategoryBean>) {
                if (mData.success == true) {
                    mView?.onGetRecommendCategoryList(isNeedRefreshGoodsList
                            ?: true, mData.result, isShowLoading ?: false)
                } else {
                    ToastUtils.showToast(mData.errorDesc ?: "")
                    // On failure the view gets (false, null, false), so it neither refreshes the
                    // goods list nor shows loading.
                    mView?.onGetRecommendCategoryList(false, null, false)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.onGetRecommendCategoryList(false, null, false)
            }
        }))
    }

    /**
     * Uses its own map, so mMap is untouched. The view is notified only on success; errors get
     * only BaseSubscriber's handling because onError is not overridden here.
     */
    override fun setRecommendCategoryTop(rootCategoryId: String, categoryId: String, isTop: Boolean) {
        val map = HashMap<String, Any>()
        map["rootCategoryId"] = rootCategoryId
        map["categoryId"] = categoryId
        map["setTopFlag"] = isTop
        val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map))
        val flowable = mRetrofit.setHomeTaobaoRecommendCategoryTop(body).compose(rxSchedulerHelper())
        addSubscribe(flowable.subscribeWith(object : BaseSubscriber<BaseResponse<Boolean>>(mView, true) {
            override fun onSuccess(mData: BaseResponse<Boolean>) {
                if (mData.success == true) {
                    mView?.onGetRecommendCategoryTopSuc(rootCategoryId, categoryId, isTop)
                } else {
                    ToastUtils.showToast(mData.errorDesc ?: "")
                }
            }
        }))
    }

    /**
     * Dispatches on the exact subTitle, and any other value sends nothing. "市场热卖" and "个性原创" share
     * one endpoint, the second adding the 原创店 shop label.
     */
    override fun getCategoryGoodsList(rootCategoryId: String, categoryId: String, subTitle: String, isShowLoading: Boolean) {
        when (subTitle) {
            "市场热卖" -> getMarketHotGoodsList(rootCategoryId, categoryId, subTitle, true, isShowLoading)
            "个性原创" -> getMarketHotGoodsList(rootCategoryId, categoryId, subTitle, false, isShowLoading)
            "新品速递" -> getNewGoodsList(rootCategoryId, categoryId, subTitle, isShowLoading)
            "近期预热"->getPreSaleGoodsList(rootCategoryId, categoryId, subTitle, isShowLoading)
        }
    }

    override fun getRecentShopDetailList() {
        val flowable = mRetrofit.getTaobaoRecentShopList().compose(rxSchedulerHelper())
        addSubscribe(flowable.subscribeWith(RecentShopSubscriber(mView)))
    }

    /**
     * Created with loading disabled; it converts recent shops into RecentItemBean rows typed
     * TAOBAO_SHOP.
     */
    private inner class RecentShopSubscriber(view: HomeMainTaobaoContract.View?) : BaseSubscriber<BaseListResponse<RecentShopBean>>(view, false) {
        override fun onSuccess(mData: BaseListResponse<RecentShopBean>) {
            if (mData.success == true) {
                val result = arrayListOf<RecentItemBean>()
                // 只取前4个店铺
                mData.result?.forEachIndexed{index, recentShopBean ->
                    if (index < 4) {
                        // Null shop fields become "", so RecentItemBean gets non-null strings;
                        // recentViewTime is passed through as it is.
                        result.add(RecentItemBean(RecentItemBean.DataType.TAOBAO_SHOP, recentShopBean.shopId ?: "", recentShopBean.shopLogo
                                ?: "", recentShopBean.shopName ?: "", recentShopBean.recentViewTime))
                    }
                }
                // An empty list is sent when the successful response has no result.
                mView?.onGetRecentShopDetailSuc(result)
            } else {
                // On failure the view gets the error text and then null, which it can tell apart
                // from an empty success list.
                mView?.showError(mData.errorDesc)
                mView?.onGetRecentShopDetailSuc(null)
            }
        }

        /**
         * Overrides the no-argument onError, unlike the other subscribers in this class.
         */
        override fun onError(){
            super.onError()
            mView?.onGetRecentShopDetailSuc(null)
        }
    }

//近期预热商品
    private fun getPreSaleGoodsList(rootCategoryId: String, category: String, subTitle: String, isShowLoading: Boolean){
        // Always requests page 1 with a one-day window on yesterday and a limit of 3000,
        // independent of mMap and mPageNo.
        val map = HashMap<String, Any>()
        map["limit"] = 3000
        map["pageNo"] = 1
        map["pageSize"] = 20
        map["sortType"] = "desc"
        map["sortField"]="saleTime"
        map["wiseFilterFlag"]="1"
        map["startDate"] = DateUtils.getYesterdayDate()
        map["endDate"] = DateUtils.getYesterdayDate()
        map["rootCategoryId"] = rootCategoryId
        map["categoryId"] = category
        val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map))

        val flowable = mRetrofit.getIndustryPreNewList(body).compose(rxSchedulerHelper())
        addSubscribe(flowable.subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<HomeMainGoodsBean>>>(mView, isShowLoading) {
            override fun onSuccess(mData: BaseResponse<BasePageResponse<HomeMainGoodsBean>>) {
                if (mData.success == true) {
                    mView?.onGetRecommendCategoryGoodsListSuc(category, subTitle, mData.result?.resultList)
                } else {
                    mView?.showError(mData.errorDesc)
                    mView?.onGetRecommendCategoryGoodsListSuc(category, subTitle, null)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.onGetRecommendCategoryGoodsListSuc(category, subTitle, null)
            }
        }))
    }
    /**
     * 获取新品速递数据
     */
    override fun getNewGoodsList(isShowLoading: Boolean) {
        // Uses mRootCategoryId without a categoryId and sends getConfigHeaders; an empty
        // mRootCategoryId is still sent as "".
        val map = HashMap<String, Any>()
        map["limit"] = 6000
        map["rootCategoryId"] = mRootCategoryId
        map["saleTypeStatus"] = "1"
        map["nearlySaleStartDate"] = DateUtils.getYesterdayDate()
        map["nearlySaleEndDate"] = DateUtils.getYesterdayDate()
        map["startDate"] = DateUtils.getYesterdayDate()
        map["endDate"] = DateUtils.getYesterdayDate()
        map["pageNo"] = 1
        map["pageSize"] = 20
        map["sortField"] = "favorNum"
        map["sortType"] = "desc"
        val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map))

        val flowable = mRetrofit.getGoodsAll(body, getConfigHeaders()).compose(rxSchedulerHelper())
        addSubscribe(flowable.subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<HomeMainGoodsBean>>>(mView, isShowLoading) {
            override fun onSuccess(mData: BaseResponse<BasePageResponse<HomeMainGoodsBean>>) {
                if (mData.success == true) {
                    mView?.onGetNewGoodsListSuc(mData.result?.resultList)
                } else {
                    // Null is sent before the toast so the view can clear its new-goods state on
                    // failure.
                    mView?.onGetNewGoodsListSuc(null)
                    ToastUtils.showToast(mData.errorDesc ?: "")
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.onGetNewGoodsListSuc(null)
            }
        }))
    }


    /**
     * 获取新品速递数据
     */
    private fun getNewGoodsList(rootCategoryId: String, category: String, subTitle: String, isShowLoading: Boolean) {
        // Same filters as the public getNewGoodsList plus categoryId, but sent without headers,
        // and results are reported per category and subTitle.
        val map = HashMap<String, Any>()
        map["limit"] = 6000
        map["rootCategoryId"] = rootCategoryId
        map["saleTypeStatus"] = "1"
        map["categoryId"] = category
        map["nearlySaleStartDate"] = DateUtils.getYesterdayDate()
        map["nearlySaleEndDate"] = DateUtils.getYesterdayDate()
        map["startDate"] = DateUtils.getYesterdayDate()
        map["endDate"] = DateUtils.getYesterdayDate()
        map["pageNo"] = 1
        map["pageSize"] = 20
        map["sortField"] = "favorNum"
        map["sortType"] = "desc"
        val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map))

        val flowable = mRetrofit.getGoodsAll(body).compose(rxSchedulerHelper())
        addSubscribe(flowable.subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<HomeMainGoodsBean>>>(mView, isShowLoading) {
            override fun onSuccess(mData: BaseResponse<BasePageResponse<HomeMainGoodsBean>>) {
                if (mData.success == true) {
                    mView?.onGetRecommendCategoryGoodsListSuc(category, subTitle, mData.result?.resultList)
                } else {
                    mView?.onGetRecommendCategoryGoodsListSuc(category, subTitle, null)
                    ToastUtils.showToast(mData.errorDesc ?: "")
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.onGetRecommendCategoryGoodsListSuc(category, subTitle, null)
            }
        }))
    }

    /**
     * 获取市场热卖/个性原创数据
     */
    private fun getMarketHotGoodsList(rootCategoryId: String, category: String, subTitle: String, isMarketHot: Boolean, isShowLoading: Boolean) {
        // Same endpoint and key_adjust_date header as getGoodsHot, but with page 1 and a fixed
        // sort. It is outside the version counter, so invalidateGoodsRequests does not drop its
        // reply.
        val map = HashMap<String, Any>()
        map["limit"] = 6000
        map["rootCategoryId"] = rootCategoryId
        map["categoryId"] = category
        map["startDate"] = DateUtils.getDate(-7)
        map["endDate"] = DateUtils.getYesterdayDate()
        if (!isMarketHot) {
            map["shopLabelList"] = arrayListOf("原创店")
        }
        map["pageNo"] = 1
        map["pageSize"] = 20
        map["sortField"] = "aggSaleVolume"
        map["sortType"] = "desc"
        val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map))
        val headers = getConfigHeaders().apply { put("key_adjust_date", "1") }
        val flowable = mRetrofit.getGoodsHot(body, headers).compose(rxSchedulerHelper())
        addSubscribe(flowable.subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<HomeMainGoodsBean>>>(mView, isShowLoading) {
            override fun onSuccess(mData: BaseResponse<BasePageResponse<HomeMainGoodsBean>>) {
                if (mData.success == true) {
                    mView?.onGetRecommendCategoryGoodsListSuc(category, subTitle, mData.result?.resultList)

                } else {
                    mView?.onGetRecommendCategoryGoodsListSuc(category, subTitle, null)
                    ToastUtils.showToast(mData.errorDesc ?: "")

                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.onGetRecommendCategoryGoodsListSuc(category, subTitle, null)
            }
        }))
    }

    /**
     * 恢复最近请求最终参数状态
     */
    fun restoreStateFromFinalRequestParams(params: Map<String, Any?>, isSourceList: Boolean) {
        // Acts only for the source list; otherwise both mPageNo and the cached params keep their
        // current values.
        if (!isSourceList) return
        // 1. 恢复页码
        val pageNo = params.getStringValue("pageNo").toIntOrNull()
        mPageNo = pageNo ?: 1
        // 2. 缓存最终请求参数
        mFinalRequestParamsCached = params
    }
}
