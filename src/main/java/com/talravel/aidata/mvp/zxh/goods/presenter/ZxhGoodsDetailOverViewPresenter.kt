/*
 * Loads a product's overview figures and its sale and interaction trend series through
 * RetrofitHelper, sending each request as a JSON body, and hands the shaped results to the view.
 * The presenter keeps the product id, the trend date range and one cached response per trend
 * family. Callers set mGoodsId and call changeTrendDate before asking for trends. The first trend
 * request for a range goes to the network. Later requests for other trend types in the same family
 * are built from the cached response. Responses that arrive after the range has changed are
 * discarded.
 */
package com.talravel.aidata.mvp.zxh.goods.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.tiktok.host.view.adapter.HostDataInfoBean
import com.talravel.aidata.mvp.zxh.base.support.DateFormatter
import com.talravel.aidata.mvp.zxh.goods.impl.ZxhGoodsDetailOverViewContract
import com.talravel.aidata.mvp.zxh.goods.model.ZxhDataTrendDataType
import com.talravel.aidata.mvp.zxh.goods.model.ZxhDataTrendEntity
import com.talravel.aidata.mvp.zxh.goods.model.bean.ZxhGoodsDetailOverviewInfoBean
import com.talravel.aidata.mvp.zxh.goods.model.bean.ZxhGoodsInteractTrendBean
import com.talravel.aidata.mvp.zxh.goods.model.bean.ZxhGoodsSaleTrendBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class ZxhGoodsDetailOverViewPresenter @Inject constructor(val retrofitHelper: RetrofitHelper) :
    RxPresenter<ZxhGoodsDetailOverViewContract.View>(), ZxhGoodsDetailOverViewContract.Presenter<ZxhGoodsDetailOverViewContract.View> {

    /**
     * Cached interaction trend response for the current date range. Null means it has not been
     * fetched yet, was cleared by changeTrendDate, or the server returned no result.
     */
    private var mGoodsInteractTrendBean: ZxhGoodsInteractTrendBean? = null
    /**
     * Cached sale trend response, with the same null rules as the interaction cache.
     */
    private var mGoodsSaleTrendBean: ZxhGoodsSaleTrendBean? = null

    /**
     * Sent as itemId in every request, so it must be set before any getter is called; otherwise
     * the empty default is sent.
     */
    var mGoodsId: String = ""
    /**
     * Both dates start empty and are only set through changeTrendDate; they are sent as they are,
     * with no format check.
     */
    private var mTrendStartDate: String = ""
    private var mTrendEndDate: String = ""

    override fun getOverViewInfo(dateDesc: String) {
        val params = mutableMapOf<String, Any?>()
        // The date descriptor is converted by DateFormatter before it is sent as metricDate.
        params["metricDate"] = DateFormatter.getDate(dateDesc)
        params["itemId"] = mGoodsId

        addSubscribe(
            retrofitHelper.getZxhGoodsOverViewInfo(
                NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(params))
            ).compose(rxSchedulerHelper())
                .subscribeWith(object :
                    BaseSubscriber<BaseResponse<ZxhGoodsDetailOverviewInfoBean>>(mView, true) {
                    // Builds five tiles in a fixed order. Each tile pairs the aggregate value with
                    // yesterday's value for the same field. If result or either aggregate block is
                    // null, the safe calls pass null instead of failing.
                    override fun onSuccess(mData: BaseResponse<ZxhGoodsDetailOverviewInfoBean>) {

                        val hostTab = mutableListOf<HostDataInfoBean>()

                        hostTab.add(
                            HostDataInfoBean("销量",
                                mData.result?.aggInfo?.aggSaleVolume,
                                mData.result?.aggInfoYesterday?.aggSaleVolume,
                                false, null, "昨日新增", false)
                        )
                        hostTab.add(
                            HostDataInfoBean("销售额",
                                mData.result?.aggInfo?.aggSaleAmount,
                                mData.result?.aggInfoYesterday?.aggSaleAmount,
                                false, null, "昨日新增", false, true)
                        )
                        hostTab.add(
                            HostDataInfoBean("带货笔记数",
                                mData.result?.aggInfo?.aggNoteNum,
                                mData.result?.aggInfoYesterday?.aggNoteNum,
                                false, null, "昨日新增", false)
                        )
                        hostTab.add(
                            HostDataInfoBean("带货达人数",
                                mData.result?.aggInfo?.aggUserNum,
                                mData.result?.aggInfoYesterday?.aggUserNum,
                                false, null, "昨日新增", false)
                        )
                        hostTab.add(
                            HostDataInfoBean("带货互动量",
                                mData.result?.aggInfo?.aggInteractionNum,
                                mData.result?.aggInfoYesterday?.aggInteractionNum,
                                false, null, "昨日新增", false)
                        )

                        // The overview is not cached, so every call makes a new request.
                        mView?.onShowOverViewInfo(hostTab)
                    }
                })
        )
    }

    /**
     * Each constant carries a display label and an isAmount flag; only SALE_AMOUNT and PRICE set
     * the flag.
     */
    enum class TrendType(val desc: String, val isAmount: Boolean = false) {
        SALE_VOLUME("销量", false),
        SALE_AMOUNT("销售额", true),
        PRICE("价格", true),
        NOTE_NUM("笔记数", false),
        HOST_NUM("达人数", false),
        INTERACT_NUM("互动量", false),
        ON_SALE_ITEM_NUM("在售商品数", false),
        NEW_ITEM_NUM("上新商品数", false);

        companion object {
            /**
             * Does a linear scan for an exact label match, for example "价格" gives PRICE. It
             * returns null for any label not listed, including an empty string.
             */
            fun parseByDesc(type: String): TrendType? {
                for (trendType in values()) {
                    if (trendType.desc == type) {
                        return trendType
                    }
                }
                return null
            }
        }
    }

    /** Sets the trend date range and drops the cached trend data so it is fetched again. */
    fun changeTrendDate(startDate: String, endDate: String) {
        // Clearing both caches makes the next getSaleTrend or getInteractTrend call go to the
        // network with the new range.
        mTrendStartDate = startDate
        mTrendEndDate = endDate
        mGoodsInteractTrendBean = null
        mGoodsSaleTrendBean = null
    }

    override fun getSaleTrend(trendType: TrendType) {
        // A cached response serves every sale-family trend type, so switching between volume,
        // amount and price makes no new request.
        if (mGoodsSaleTrendBean != null) {
            transformSaleTrendData(trendType)
            return
        }

        // The map is captured by the callback below, so it also records which range this request
        // was made for.
        val params = mutableMapOf<String, String>()
        params["startDate"] = mTrendStartDate
        params["endDate"] = mTrendEndDate
        params["itemId"] = mGoodsId
        addSubscribe(
            retrofitHelper.getZxhGoodsSaleTrend(
                NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(params))
            ).compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<ZxhGoodsSaleTrendBean>>(mView, false) {
                    override fun onSuccess(mData: BaseResponse<ZxhGoodsSaleTrendBean>) {

                        // Drops the response if changeTrendDate ran while the request was in
                        // flight. Without this, an old range's data could fill the cache and be
                        // shown. Only the dates are compared, not itemId.
                        if (params["startDate"] != mTrendStartDate || params["endDate"] != mTrendEndDate) return
                        // A null result leaves the cache empty, so nothing is shown and the next
                        // call fetches again.
                        mGoodsSaleTrendBean =  mData.result
                        transformSaleTrendData(trendType)
                    }
                })
        )
    }

    /**
     * Maps every daily entry to a point, with missing values and dates replaced by empty strings.
     * A null dailyList gives an empty list and an empty total.
     */
    private fun transformSaleTrendData(dataType: TrendType) {
        if (mGoodsSaleTrendBean != null) {
            // Assigned inside the map lambda. Every element writes the same sum, so the value
            // after mapping is that sum, or stays empty when the list is empty.
            var totalData = ""
            val trendData = mGoodsSaleTrendBean!!.dailyList?.map {
                when (dataType) {
                    TrendType.SALE_VOLUME -> {
                        totalData = mGoodsSaleTrendBean!!.saleVolumeSum ?: ""
                        ZxhDataTrendEntity(it.saleVolume ?: "", it.operateDate ?: "", dataType)
                    }
                    TrendType.SALE_AMOUNT -> {
                        totalData = mGoodsSaleTrendBean!!.saleAmountSum ?: ""
                        ZxhDataTrendEntity(it.saleAmount ?: "", it.operateDate ?: "", dataType)
                    }
                    // This branch never assigns totalData, so PRICE is reported with an empty
                    // total.
                    TrendType.PRICE -> {
                        ZxhDataTrendEntity(it.salePrice ?: "", it.operateDate ?: "", dataType)
                    }
                    else -> {
                        totalData = mGoodsSaleTrendBean!!.saleVolumeSum ?: ""
                        ZxhDataTrendEntity(it.saleVolume ?: "", it.operateDate ?: "", dataType)
                    }
                }

            } ?: listOf()

            mView?.onShowTrendData(
                trendData,
                totalData,
                ZxhDataTrendDataType.TYPE_SALE,
                dataType
            )
        }
    }

    /**
     * Follows the same cache-then-fetch path as getSaleTrend, but uses the interaction endpoint
     * and cache.
     */
    override fun getInteractTrend(trendType: TrendType) {
        if (mGoodsInteractTrendBean != null) {
            transformInteractTrendData(trendType)
            return
        }

        val params = mutableMapOf<String, String>()
        params["startDate"] = mTrendStartDate
        params["endDate"] = mTrendEndDate
        params["itemId"] = mGoodsId
        addSubscribe(
            retrofitHelper.getZxhGoodsInteractTrend(
                NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(params))
            ).compose(rxSchedulerHelper())
                .subscribeWith(object :
                    BaseSubscriber<BaseResponse<ZxhGoodsInteractTrendBean>>(mView, false) {
                    override fun onSuccess(mData: BaseResponse<ZxhGoodsInteractTrendBean>) {

                        // Uses the same stale-range check as the sale trend. A response for an
                        // older range is ignored, and the request for the current range fills the
                        // cache.
                        if (params["startDate"] != mTrendStartDate || params["endDate"] != mTrendEndDate) return
                        mGoodsInteractTrendBean =  mData.result
                        transformInteractTrendData(trendType)
                    }
                })
        )
    }

    /**
     * Works like transformSaleTrendData. The per-day date comes from the date field, and totals
     * come from the nested totalData object; a null totalData gives an empty total.
     */
    private fun transformInteractTrendData(dataType: TrendType) {
        if (mGoodsInteractTrendBean != null) {
            var totalData = ""
            val trendData = mGoodsInteractTrendBean!!.dailyList?.map {
                when (dataType) {
                    TrendType.NOTE_NUM -> {
                        totalData = mGoodsInteractTrendBean!!.totalData?.noteNum ?: ""
                        ZxhDataTrendEntity(it.noteNum ?: "", it.date ?: "", dataType)
                    }
                    TrendType.INTERACT_NUM -> {
                        totalData = mGoodsInteractTrendBean!!.totalData?.interactionNum ?: ""
                        ZxhDataTrendEntity(it.interactionNum ?: "", it.date ?: "", dataType)
                    }
                    TrendType.HOST_NUM -> {
                        totalData = mGoodsInteractTrendBean!!.totalData?.userNum ?: ""
                        ZxhDataTrendEntity(it.userNum ?: "", it.date ?: "", dataType)
                    }
                    else -> {
                        totalData = mGoodsInteractTrendBean!!.totalData?.noteNum ?: ""
                        ZxhDataTrendEntity(it.noteNum ?: "", it.date ?: "", dataType)
                    }
                }

            } ?: listOf()

            // Tagged TYPE_INTERACT so the view can tell this series from the sale series; both go
            // through the same view method.
            mView?.onShowTrendData(
                trendData,
                totalData,
                ZxhDataTrendDataType.TYPE_INTERACT,
                dataType
            )
        }

    }
}
