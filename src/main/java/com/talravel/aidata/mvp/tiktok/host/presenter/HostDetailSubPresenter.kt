/*
 * Loads a streamer's detail data for a view and pushes each result to mView. The data covers
 * profile info, yesterday's summary, the summary for the past 30 days, live and video trends per
 * distribution, the brand window trend and a combined category and price list. Every request
 * follows the same path: a string map is serialized to a JSON body, rxSchedulerHelper is applied,
 * a BaseSubscriber is attached, and the subscription is registered with addSubscribe. Trend
 * results are cached in fields, so later calls for the same distribution skip the network. mId
 * must be set before the trend, brand and category calls, because they read it instead of taking
 * an id.
 */
package com.talravel.aidata.mvp.tiktok.host.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.goods.model.GoodsSkuItemBean
import com.talravel.aidata.mvp.tiktok.host.impl.HostDetailSubContract
import com.talravel.aidata.mvp.tiktok.host.model.BrandWindowSaleBean
import com.talravel.aidata.mvp.tiktok.host.model.HostCategoryBean
import com.talravel.aidata.mvp.tiktok.host.model.HostInfoBean
import com.talravel.aidata.mvp.tiktok.host.model.HostLiveTrendBean
import com.talravel.aidata.mvp.tiktok.host.model.HostSummaryBean
import com.talravel.aidata.mvp.tiktok.host.model.HostVideoTrendBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

class HostDetailSubPresenter @Inject constructor(
    private val mRetrofit: RetrofitHelper
) : RxPresenter<HostDetailSubContract.View>(), HostDetailSubContract.Presenter<HostDetailSubContract.View> {

    /**
     * Holds the last non-empty live trend list for each distribution key. Entries are not keyed by
     * mId, so a stored list is returned for a distribution whatever mId is now.
     */
    val mLiveTrendMap = HashMap<String, ArrayList<HostLiveTrendBean>>()
    val mVideoTrendMap = HashMap<String, ArrayList<HostVideoTrendBean>>()
    /**
     * Despite its name this is one flat list, not a map. It serves every distribution passed to
     * getBrandTrendData.
     */
    val mBrandTrendMap = ArrayList<BrandWindowSaleBean.Trend>()
    /**
     * Starts empty and is read by every request except getHostInfo and the two summary calls.
     */
    var mId = ""

    override fun getHostInfo(id: String) {
        val map = HashMap<String, String>()
        map["streamerId"] = id
        val observable = mRetrofit.getHostInfo(NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map))).compose(rxSchedulerHelper())
        // The view is called only when success is true; on a false flag this handler sends nothing
        // to the view.
        addSubscribe(observable.subscribeWith(object : BaseSubscriber<BaseResponse<HostInfoBean>>(mView, true) {
            override fun onSuccess(mData: BaseResponse<HostInfoBean>) {
                if (mData.success == true) {
                    mView?.onHostInfoSuc(mData.result)
                }
            }
        }))
    }

    override fun getHostSummaryInfoYesterDay(id: String) {
        val map = HashMap<String, String>()
        map["streamerId"] = id
        // Start and end are both yesterday, so the summary covers a single day.
        map["startDate"] = DateUtils.getYesterdayDate()
        map["endDate"] = DateUtils.getYesterdayDate()
        val observable = mRetrofit.getHostSummaryInfo(NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map))).compose(rxSchedulerHelper())
        addSubscribe(observable.subscribeWith(object : BaseSubscriber<BaseResponse<HostSummaryBean>>(mView, true) {
            override fun onSuccess(mData: BaseResponse<HostSummaryBean>) {
                if (mData.success == true) {
                    mView?.onHostSummaryInfoYesterDaySuc(mData.result)
                }
            }
        }))
    }

    override fun getHostSummaryInfo(id: String) {
        val map = HashMap<String, String>()
        map["streamerId"] = id
        // The window runs from the getDate(-30) offset through yesterday, which differs from the
        // one-day query above.
        map["startDate"] = DateUtils.getDate(-30)
        map["endDate"] = DateUtils.getYesterdayDate()
        val observable = mRetrofit.getHostSummaryInfo(NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map))).compose(rxSchedulerHelper())
        addSubscribe(observable.subscribeWith(object : BaseSubscriber<BaseResponse<HostSummaryBean>>(mView, true) {
            override fun onSuccess(mData: BaseResponse<HostSummaryBean>) {
                if (mData.success == true) {
                    mView?.onHostSummaryInfoSuc(mData.result)
                }
            }
        }))
    }

    override fun getLiveTrendData(distribution: String) {
        // An empty cached list counts as a miss, so a distribution that returned nothing is
        // fetched again on the next call.
        if (mLiveTrendMap.containsKey(distribution) && !mLiveTrendMap[distribution].isNullOrEmpty()) {
            mView?.onHostLiveTrendData(mLiveTrendMap[distribution])
            return
        }
        val map = HashMap<String, String>()
        map["streamerId"] = mId
        map["startDate"] = DateUtils.getDate(-30)
        map["endDate"] = DateUtils.getYesterdayDate()
        map["distribution"] = distribution
        map["dateRange"] = "1"
        val observable = mRetrofit.getLiveTrendData(NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map))).compose(rxSchedulerHelper())
        addSubscribe(observable.subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<HostLiveTrendBean>>>(mView, true) {
            override fun onSuccess(mData: BaseResponse<BasePageResponse<HostLiveTrendBean>>) {
                if (mData.success == true) {
                    // The view gets the raw list first, even when it is null or empty; only a
                    // non-empty list is cached afterwards.
                    mView?.onHostLiveTrendData(mData.result?.resultList)
                    if (!mData.result?.resultList.isNullOrEmpty()) {
                        // The non-null assertion rests on the isNullOrEmpty check on the same
                        // expression just above.
                        mLiveTrendMap[distribution] = mData.result?.resultList!!
                    }
                } else {
                    // A failed response sends null so the view can treat it as no data.
                    mView?.onHostLiveTrendData(null)
                }
            }
        }))
    }

    override fun getBrandTrendData(distribution: String) {
        // The lookup ignores distribution: once any brand trend is cached, every distribution gets
        // the same list, and only the distribution label passed back differs.
        if (mBrandTrendMap.isNotEmpty()) {
            mView?.onBrandTrendData(distribution, mBrandTrendMap)
            return
        }
        val observable = mRetrofit.getBrandTrendData(mId).compose(rxSchedulerHelper())
        addSubscribe(observable.subscribeWith(object : BaseSubscriber<BaseResponse<BrandWindowSaleBean>>(mView, false) {
            override fun onSuccess(mData: BaseResponse<BrandWindowSaleBean>) {
                if (mData.success == true) {
                    // onBrandDataSuc fires only on this network path. A cache hit above calls
                    // onBrandTrendData alone.
                    mView?.onBrandDataSuc(mData.result)
                    if (!mData.result?.trendList.isNullOrEmpty()) {
                        // Clearing before addAll replaces the list, so trends from an earlier
                        // response are not kept.
                        mBrandTrendMap.clear()
                        mBrandTrendMap.addAll(mData.result?.trendList!!)
                    }

                    // When trendList is empty, the view still receives the cached list, which may
                    // be empty, rather than null.
                    mView?.onBrandTrendData(distribution, mBrandTrendMap)
                } else {
                    mView?.onBrandTrendData(distribution, null)
                }
            }
        }))
    }

    override fun getVideoTrendData(distribution: String) {
        // Same cache rule as the live trends: a missing or empty entry triggers a request.
        if (mVideoTrendMap.containsKey(distribution) && !mVideoTrendMap[distribution].isNullOrEmpty()) {
            mView?.onHostVideoTrendData(mVideoTrendMap[distribution])
            return
        }
        val map = HashMap<String, String>()
        map["streamerId"] = mId
        map["startDate"] = DateUtils.getDate(-30)
        map["endDate"] = DateUtils.getYesterdayDate()
        map["distribution"] = distribution
        map["dateRange"] = "1"
        val observable = mRetrofit.getVideoTrendData(NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map))).compose(rxSchedulerHelper())
        addSubscribe(observable.subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<HostVideoTrendBean>>>(mView, false) {
            override fun onSuccess(mData: BaseResponse<BasePageResponse<HostVideoTrendBean>>) {
                if (mData.success == true) {
                    mView?.onHostVideoTrendData(mData.result?.resultList)
                    if (!mData.result?.resultList.isNullOrEmpty()) {
                        mVideoTrendMap[distribution] = mData.result?.resultList!!
                    }
                } else {
                    mView?.onHostVideoTrendData(null)
                }
            }
        }))
    }

    /**
     * Starts a two-step chain. The category rows built here are passed to getHostPriceTrendData,
     * which appends price rows and hands the whole list to onHostSkuSuc. The price request is made
     * whether this one succeeds, returns nothing or fails.
     */
    override fun getHostCategoryTrendData() {
        val map = HashMap<String, String>()
        map["streamerId"] = mId
        map["startDate"] = DateUtils.getDate(-30)
        map["endDate"] = DateUtils.getYesterdayDate()
        val observable = mRetrofit.getHostCategoryTrendData(NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map))).compose(rxSchedulerHelper())
        addSubscribe(observable.subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<HostCategoryBean>>>(mView, true) {
            override fun onSuccess(mData: BaseResponse<ArrayList<HostCategoryBean>>) {
                if (mData.success == true) {
                    // An empty category result still moves on to the price request, so the view
                    // can show the price part alone.
                    if (mData.result.isNullOrEmpty()) {
                        getHostPriceTrendData(ArrayList())
                        return
                    }
                    val categoryList: MutableList<HostCategoryBean>?
                    if (mData.result!!.size > 3) {
                        categoryList = mData.result?.subList(0, 3)
                    } else {
                        categoryList = mData.result
                    }
                    val data = ArrayList<GoodsSkuItemBean>()
                    // A type-1 header row at index 0 comes first. The category rows follow as type
                    // 2, numbered from 1; two categories give header, 1 and 2, so size 3.
                    data.add(GoodsSkuItemBean(1, 0, "热销类目"))
                    categoryList?.forEachIndexed { index, hostCategoryBean ->
                        val key: String = changeTitleName(hostCategoryBean.rootCategoryName ?: "") + "-" + (hostCategoryBean.key
                                ?: "")
                        var value: Double = 0.0
                        // The percent arrives as a string holding a fraction. "0.25" becomes 25.0,
                        // while "NaN", null or a non-numeric string leaves 0.0.
                        if (hostCategoryBean.saleVolumePercent != "NaN") {
                            value = (hostCategoryBean.saleVolumePercent?.toDoubleOrNull() ?: 0.0) * 100
                        }
                        data.add(GoodsSkuItemBean(2, index + 1, key, value))
                    }
                    // The list always holds the header, so this index is valid. With no category
                    // rows the header itself is flagged as the bottom row.
                    data[data.size - 1].isBottom = true
                    getHostPriceTrendData(data)
                } else {
                    getHostPriceTrendData(ArrayList())
                }
            }

            // After the base handler runs, the chain still continues to the price request with an
            // empty list.
            override fun onError(e: Throwable) {
                super.onError(e)
                getHostPriceTrendData(ArrayList())
            }
        }))
    }

    /**
     * Mutates the list it receives, adding the price rows after any category rows already in it.
     */
    private fun getHostPriceTrendData(list: ArrayList<GoodsSkuItemBean>) {
        val map = HashMap<String, String>()
        map["streamerId"] = mId
        map["startDate"] = DateUtils.getDate(-30)
        map["endDate"] = DateUtils.getYesterdayDate()
        val observable = mRetrofit.getHostPriceTrendData(NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map))).compose(rxSchedulerHelper())
        addSubscribe(observable.subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<HostCategoryBean>>>(mView, true) {
            override fun onSuccess(mData: BaseResponse<ArrayList<HostCategoryBean>>) {
                if (mData.success == true) {
                    if (mData.result != null) {
                        // The header's index is the current list size. It is 4 after a header plus
                        // three category rows, or 0 when the category step produced nothing.
                        list.add(GoodsSkuItemBean(1, list.size, "价格带分析"))
                        val categoryList: MutableList<HostCategoryBean>?
                        if (mData.result!!.size > 3) {
                            categoryList = mData.result?.subList(0, 3)
                        } else {
                            categoryList = mData.result
                        }
                        categoryList?.forEachIndexed { index, priceBean ->
                            var key: String = priceBean.key ?: ""
                            // Adds a ¥ prefix unless the key already contains one anywhere, so
                            // "100-200" becomes "¥100-200".
                            if (!key.contains("¥")) {
                                key = "¥${key}"
                            }

                            var value: Double = 0.0
                            if (priceBean.saleVolumePercent != "NaN") {
                                value = (priceBean.saleVolumePercent?.toDoubleOrNull() ?: 0.0) * 100
                            }
                            // Price rows are numbered 1 to 3 again, independent of the category
                            // rows. isBottom is not set on any of them here.
                            list.add(GoodsSkuItemBean(2, index + 1, key, value))
                        }
                    }
                    // A null result still delivers the list, which then holds only the category
                    // part.
                    mView?.onHostSkuSuc(list)
                } else {
                    mView?.onHostSkuSuc(list)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // On error the view still receives whatever category rows were passed in.
                mView?.onHostSkuSuc(list)
            }
        }))
    }

    /**
     * Shortens four fixed root category names for the row labels; any other title is returned
     * unchanged.
     */
    fun changeTitleName(title: String): String {
        return when (title) {
            "童装/婴儿装/亲子装" -> "童装"
            "流行男鞋" -> "男鞋"
            "童鞋/婴儿鞋/亲子鞋" -> "童鞋"
            "女装/女士精品" -> "女装"
            else -> title
        }
    }
}
