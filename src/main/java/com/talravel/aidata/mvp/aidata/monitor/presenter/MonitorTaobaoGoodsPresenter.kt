/*
 * Drives a goods-ranking list page with three modes, picked by mTitle as "热销", "新品" or "预售". Each
 * mode sends a paged JSON POST through RetrofitHelper and reports the result to the view. Callers
 * set the mode and filters, call initMap to reset mMap to that mode's defaults, then call getData
 * for the first page or the next one. getData adjusts the shared mMap and hands off to one private
 * request method. That method adds paging, sort and type keys, serializes the map, stores a copy
 * in mFinalRequestParamsCached and subscribes. restoreStateFromFinalRequestParams reads the cached
 * page number back.
 */
package com.talravel.aidata.mvp.aidata.monitor.presenter

import com.google.gson.JsonObject
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.aidata.home.model.PropertyModel
import com.talravel.aidata.mvp.aidata.home.model.TypeGroupBean
import com.talravel.aidata.mvp.aidata.home.presenter.HomePresenter
import com.talravel.aidata.mvp.aidata.mine.model.MonitorBean
import com.talravel.aidata.mvp.aidata.monitor.impl.MonitorTaobaoGoodsContract
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

/**
 * Receives RetrofitHelper by injection; mView, configHeaders, addSubscribe, saveAccessPath and
 * mFinalRequestParamsCached are used here but come from the base presenter.
 */
class MonitorTaobaoGoodsPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) : BaseMonitorPresenter<MonitorTaobaoGoodsContract.View>(), MonitorTaobaoGoodsContract.Presenter<MonitorTaobaoGoodsContract.View> {
    /**
     * Sent as "type" in every list request, and under "预售" it also picks the endpoint from "1",
     * "2" or "3"; any other value sends no "预售" request.
     */
    var mType: String = "1"
    /**
     * Chooses the branch in both getData and initMap; it must match one of the three literals
     * exactly, otherwise getData sends no request and initMap leaves only groupId.
     */
    var mTitle: String = "热销"
    /**
     * Copied into mMap by initMap and setGroupId.
     */
    var mGroupId: String = "-4"
    /**
     * The sort keys are sent only by the "新品" and "预售" requests; empty strings are still sent as
     * they are.
     */
    var mSortField: String = ""
    var mSortType: String = ""
    /**
     * Sent as "rankStatus" only in the "热销" request.
     */
    var mRankStatus: String = "1"

    /** Set by the page when it first sets up its request state. */
    @set:JvmName("setFirstFlag")
    var first: Boolean = false
    var isFirst = true
    //统一的参数集合
    var mMap = mutableMapOf<String, Any>()
    /**
     * 1-based page number; reset to 1 on a loading refresh and raised by one on each load-more
     * call.
     */
    private var mPageNo = 1

    /**
     * Only stores the value; it takes effect on the next getData.
     */
    override fun setType(type: String) {
        mType = type
    }

    /**
     * Example: with mPageNo at 3, getData(false, null) requests page 4. getData(true, true) resets
     * to page 1 but passes false to the subscriber, so no loading indicator is shown.
     */
    override fun getData(isShowLoading: Boolean, isSwaping: Boolean?) {
        if (isShowLoading){
            mPageNo = 1
        }else{
            //加载更多
            mPageNo++
        }
        // Runs before the title branch, so the height entry is in propertyList for every mode.
        changeMap()
        val realLoading = if (isSwaping == true) false else isShowLoading
        // These two keys are removed on every call, so they never reach any request body.
        mMap.remove("date_type")
        mMap.remove("sale_date_type")
        when(mTitle){
            "热销" -> {
                // Defaults are filled only when both dates are missing; a caller-set range, or a
                // single date, is kept as it is.
                if (!mMap.containsKey("startDate") && !mMap.containsKey("endDate")) {
                    mMap.put("startDate", DateUtils.getDate(-7))
                    mMap.put("endDate", DateUtils.getYesterdayDate())
                }
                getHotSellData(realLoading)
            }
            "新品" -> {
                getNewSellData(realLoading)
            }
            "预售" -> {
                // The flag is compared as the string "1", and the dates are copied only when it is
                // set. The cast is needed because a map lookup returns a nullable value that
                // mMap's declared type would not accept.
                if ("1" == mMap[ApiConstants.IS_PRE_SALE_TIME]){
                    @Suppress("UNCHECKED_CAST")
                    val nullableMap = mMap as MutableMap<String, Any?>
                    nullableMap.put("insertStartDate", mMap["startDate"])
                    nullableMap.put("insertEndDate", mMap["endDate"])
                }
                when (mType) {
                    "1" -> getNewHotBook(realLoading)
                    "2" -> getFullPrePayBook(realLoading)
                    "3" -> getPrePayBook(realLoading)
                }
            }
            else ->{
            }
        }
    }

    /**
     * Call before the first getData of a mode. It wipes all keys, including filters and paging,
     * and rebuilds the defaults for the current mTitle. "热销" and "新品" use getDate(-7) through
     * getYesterdayDate(), "预售" uses yesterday for both ends, and any other title keeps only
     * groupId.
     */
    override fun initMap() {
        mMap.clear()
        mMap.put("groupId", mGroupId)
        if (mTitle == "热销") {
            mMap.put("startDate", DateUtils.getDate(-7))
            mMap.put("endDate", DateUtils.getYesterdayDate())
            // "limit" is added only here, so it reaches the "热销" request only after initMap has
            // run.
            mMap.put("limit", "20")
        } else if (mTitle == "新品") {
            mMap.put("startDate", DateUtils.getDate(-7))
            mMap.put("endDate", DateUtils.getYesterdayDate())
            mMap.put("saleStartDate", DateUtils.getDate(-7))
            mMap.put("saleEndDate", DateUtils.getYesterdayDate())
        } else if (mTitle == "预售"){
            mMap.put("startDate", DateUtils.getYesterdayDate())
            mMap.put("endDate", DateUtils.getYesterdayDate())
        }
    }

    /**
     * When mMap has "length", appends PropertyModel("参考身高", length as text) to propertyList.
     * Example: length 120 with a propertyList of one PropertyModel gives a two-item list ending in
     * ("参考身高", "120"). Items that are not PropertyModel are dropped, and a missing or non-list
     * propertyList starts empty. A null length adds nothing, but the filtered list is still
     * written back.
     */
    private fun changeMap(){
        if (mMap.containsKey("length")){
            val it = mMap["propertyList"]
            val newProperty: MutableList<PropertyModel> = if (it is List<*>) {
                it.mapNotNull { item -> item as? PropertyModel }.toMutableList()
            } else {
                mutableListOf()
            }
            val value = mMap["length"]
            if (value != null)
                newProperty.add(PropertyModel("参考身高",value.toString()))
            mMap.put("propertyList", newProperty)
        }
    }

    /**
     * Builds the "热销" request, the only one that sends rankStatus and none of the sort keys. The
     * body is serialized from mMap in the same state that is cached and passed to saveAccessPath.
     */
    private fun getHotSellData(isShowLoading: Boolean) {
        mMap.put("rankStatus", mRankStatus)
        mMap.put("pageNo", mPageNo.toString())
        mMap.put("pageSize", "20")
        mMap.put("type", mType)
        val jsonStr = GsonUtil.mGson.toJson(mMap)
        mFinalRequestParamsCached = mMap.toMap()
        saveAccessPath(mMap)
        val body = NetworkUtils.buildJsonMediaType(jsonStr)
        // Captured so the callbacks report the page this request asked for, even if a later
        // getData changes mPageNo before the response arrives.
        val pageNo = mPageNo
        val disposable = mRetrofit.getMonitorHotSell(body, configHeaders)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<HomeMainGoodsBean>>>(mView, isShowLoading) {
                    // pageNo is the page number captured when the request was sent.
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<HomeMainGoodsBean>>) {
                        // Only an explicit true counts as success; false or null goes to the error
                        // callback with errorDesc, or with empty text when errorDesc is null.
                        if (mData.success == true) {
                            mView?.onGetGoodsListSuccess(pageNo, mData.result?.resultList)
                        } else {
                            mView?.onGetGoodsListError(pageNo, mData.errorDesc ?: "")
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // Called after the base handling, so the view still learns which page
                        // failed; the message is always empty here.
                        mView?.onGetGoodsListError(pageNo, "")
                    }
                })

        addSubscribe(disposable)
    }

    /**
     * Unlike the other requests, it strips startDate and endDate from a copy. The body and the
     * cached params omit them, while mMap and saveAccessPath still have them, so they stay in
     * place for later calls.
     */
    private fun getNewSellData(isShowLoading: Boolean) {
        mMap.put("sortField", mSortField)
        mMap.put("sortType", mSortType)
        mMap.put("pageNo", mPageNo.toString())
        mMap.put("pageSize", "20")
        mMap.put("type", mType)
        saveAccessPath(mMap)
        val map = mMap.toMutableMap()
        map.remove("startDate")
        map.remove("endDate")
        mFinalRequestParamsCached = map.toMap()
        val jsonStr = GsonUtil.mGson.toJson(map)
        val body = NetworkUtils.buildJsonMediaType(jsonStr)
        val pageNo = mPageNo
        val disposable = mRetrofit.getNewSell(body, configHeaders)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<HomeMainGoodsBean>>>(mView, isShowLoading) {
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<HomeMainGoodsBean>>) {
                        if (mData.success == true) {
                            mView?.onGetGoodsListSuccess(pageNo, mData.result?.resultList)
                        } else {
                            mView?.onGetGoodsListError(pageNo, mData.errorDesc ?: "")
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mView?.onGetGoodsListError(pageNo, "")
                    }
                })
        addSubscribe(disposable)
    }

    /**
     * Used for type "2". It fills the same paging, sort and type keys as the other "预售" requests
     * and sends the whole mMap, including any insertStartDate and insertEndDate copied by getData.
     */
    private fun getFullPrePayBook(isShowLoading: Boolean) {
        mMap.put("sortField", mSortField)
        mMap.put("sortType", mSortType)
        mMap.put("pageNo", mPageNo.toString())
        mMap.put("pageSize", "20")
        mMap.put("type", mType)
        val jsonStr = GsonUtil.mGson.toJson(mMap)
        saveAccessPath(mMap)
        mFinalRequestParamsCached = mMap.toMap()
        val body = NetworkUtils.buildJsonMediaType(jsonStr)
        val pageNo = mPageNo
        val disposable = mRetrofit.getFullPrePayBook(body, configHeaders)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<HomeMainGoodsBean>>>(mView, isShowLoading) {
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<HomeMainGoodsBean>>) {
                        if (mData.success == true) {
                            mView?.onGetGoodsListSuccess(pageNo, mData.result?.resultList)
                        } else {
                            mView?.onGetGoodsListError(pageNo, mData.errorDesc ?: "")
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mView?.onGetGoodsListError(pageNo, "")
                    }
                })
        addSubscribe(disposable)
    }

    /**
     * Used for type "3"; the order of the puts does not affect the request, since the body is
     * built from a map of keys.
     */
    private fun getPrePayBook(isShowLoading: Boolean) {
        mMap.put("sortField", mSortField)
        mMap.put("pageNo", mPageNo.toString())
        mMap.put("pageSize", "20")
        mMap.put("type", mType)
        mMap.put("sortType", mSortType)
        val jsonStr = GsonUtil.mGson.toJson(mMap)
        saveAccessPath(mMap)
        mFinalRequestParamsCached = mMap.toMap()
        val body = NetworkUtils.buildJsonMediaType(jsonStr)
        val pageNo = mPageNo
        val disposable = mRetrofit.getPrePayBook(body, configHeaders)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<HomeMainGoodsBean>>>(mView, isShowLoading) {
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<HomeMainGoodsBean>>) {
                        if (mData.success == true) {
                            mView?.onGetGoodsListSuccess(pageNo, mData.result?.resultList)
                        } else {
                            mView?.onGetGoodsListError(pageNo, mData.errorDesc ?: "")
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mView?.onGetGoodsListError(pageNo, "")
                    }
                })
        addSubscribe(disposable)
    }

    /**
     * Used for type "1"; same request shape as getFullPrePayBook, sent to a different endpoint.
     */
    private fun getNewHotBook(isShowLoading: Boolean) {
        mMap.put("sortField", mSortField)
        mMap.put("sortType", mSortType)
        mMap.put("pageNo", mPageNo.toString())
        mMap.put("pageSize", "20")
        mMap.put("type", mType)
        val jsonStr = GsonUtil.mGson.toJson(mMap)
        saveAccessPath(mMap)
        mFinalRequestParamsCached = mMap.toMap()
        val body = NetworkUtils.buildJsonMediaType(jsonStr)
        val pageNo = mPageNo
        val disposable = mRetrofit.getNewHotBook(body, configHeaders)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<HomeMainGoodsBean>>>(mView, isShowLoading) {
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<HomeMainGoodsBean>>) {
                        if (mData.success == true) {
                            mView?.onGetGoodsListSuccess(pageNo, mData.result?.resultList)
                        } else {
                            mView?.onGetGoodsListError(pageNo, mData.errorDesc ?: "")
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mView?.onGetGoodsListError(pageNo, "")
                    }
                })
        addSubscribe(disposable)
    }


    /**
     * Updates both the field and the live map, so the next getData uses the new group without
     * initMap; it then asks for that group's monitor count.
     */
    override fun setGroupId(groupId: String) {
        mGroupId = groupId
        mMap.put("groupId", groupId)
        getMonitorNumber(groupId)
    }

    /**
     * When either group list held in HomePresenter is non-empty, it passes them to the view and
     * skips the network. Otherwise it fetches them with a loading indicator, stores them through
     * AppUtils.saveGroupMessage under "淘系" and passes them to the view. An unsuccessful response
     * reports null, and a thrown error is left to BaseSubscriber.
     */
    override fun getShopGroup() {
        if (HomePresenter.mMyList.isNotEmpty() || HomePresenter.mTeamList.isNotEmpty()) {
            mView?.onGetShopGroupSuc(TypeGroupBean(HomePresenter.mMyList, HomePresenter.mTeamList))
            return
        }
        val disposable = mRetrofit.getShopGroup()
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<TypeGroupBean>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<TypeGroupBean>) {
                        if (mData.success == true) {
                            AppUtils.saveGroupMessage(mData.result, "淘系")
                            mView?.onGetShopGroupSuc(mData.result)
                        } else {
                            mView?.onGetShopGroupFail(null)
                        }
                    }
                })
        addSubscribe(disposable)
    }


    /**
     * Asks for the first page of up to 200 monitor entries in the group and reports only
     * resultCount, with 0 when the result is missing. An unsuccessful response reports nothing.
     */
    private fun getMonitorNumber(groupId: String) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("pageNo", 1)
        jsonObject.addProperty("pageSize", 200)
        jsonObject.addProperty("groupId", groupId)
        val jsonStr = jsonObject.toString()
        val body = NetworkUtils.buildJsonMediaType(jsonStr)
        val disposable = mRetrofit.getMonitorList(body)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<MonitorBean>>>(mView) {
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<MonitorBean>>) {
                        if (mData.success == true) {
                            mView?.onGetMonitorNumberSuc(mData.result?.resultCount ?: 0)
                        }
                    }
                })
        addSubscribe(disposable)
    }

    /**
     * Runs the base restore first, then sets mPageNo from the cached "pageNo", so the next
     * load-more asks for the following page. A value that does not parse as an integer falls back
     * to 1.
     */
    override fun restoreStateFromFinalRequestParams(params: Map<String, Any?>, isSourceList: Boolean) {
        super.restoreStateFromFinalRequestParams(params, isSourceList)
        mPageNo = params.getStringValue("pageNo").toIntOrNull() ?: 1
    }
}
