/*
 * Loads a shop's overview figures, its top price range and top category, and its sales and
 * interaction trend series, then hands the results to the attached view. getOverViewInfo picks a
 * date window from a label, shows six aggregate figures, and only after that succeeds starts the
 * price and category requests. The trend methods share a window set through changeTrendDate and
 * keep the last response of each kind, so switching between trend types reshapes the cached data
 * instead of fetching it again. mShopId must be set before any request, since every body carries
 * it as "shopId".
 */
package com.talravel.aidata.mvp.zxh.shop.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.tiktok.host.view.adapter.HostDataInfoBean
import com.talravel.aidata.mvp.zxh.base.support.DateFormatter
import com.talravel.aidata.mvp.zxh.goods.model.ZxhDataTrendDataType
import com.talravel.aidata.mvp.zxh.goods.model.ZxhDataTrendEntity
import com.talravel.aidata.mvp.zxh.goods.model.bean.ZxhGoodsInteractTrendBean
import com.talravel.aidata.mvp.zxh.goods.model.bean.ZxhGoodsSaleTrendBean
import com.talravel.aidata.mvp.zxh.goods.presenter.ZxhGoodsDetailOverViewPresenter
import com.talravel.aidata.mvp.zxh.goods.presenter.ZxhGoodsDetailOverViewPresenter.TrendType
import com.talravel.aidata.mvp.zxh.shop.imp.ZxhShopDetailOverviewContract
import com.talravel.aidata.mvp.zxh.shop.model.ZxhShopDetailLivePriceBean
import com.talravel.aidata.mvp.zxh.shop.model.ZxhShopDetailOverviewInfoBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

class ZxhShopDetailOverviewPresenter @Inject constructor(val retrofitHelper: RetrofitHelper) : RxPresenter<ZxhShopDetailOverviewContract.View>(), ZxhShopDetailOverviewContract.Presenter<ZxhShopDetailOverviewContract.View> {
    /**
     * Sent unchanged as "shopId" in every request body; if it is still empty, requests go out with
     * an empty shop id.
     */
    var mShopId: String = ""

    override fun getOverViewInfo(dateDesc: String) {
        val parameterMap = LinkedHashMap<String, String>()
        // The label picks the start offset: "近30天" passes -30 and "近90天" passes -90 to
        // DateUtils.getDate, while any other label, including an empty one, falls back to -7.
        parameterMap["startDate"] = when (dateDesc) {
            "近30天" -> {
                DateUtils.getDate(-30)
            }
            "近90天" -> {
                DateUtils.getDate(-90)
            }
            else -> {
                DateUtils.getDate(-7)
            }
        }
        // The end offset is -1 for every label, so only the start of the window depends on
        // dateDesc.
        parameterMap["endDate"] = DateUtils.getDate(-1)
        parameterMap["shopId"] = mShopId
        val jsonBody = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(parameterMap))
        val disposable = retrofitHelper.getZxhShopOverViewInfo(jsonBody)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<ZxhShopDetailOverviewInfoBean>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<ZxhShopDetailOverviewInfoBean>) {
                        // The six entries are built in this fixed order even when result or
                        // aggInfo is null, in which case the view gets null values rather than
                        // fewer entries.
                        val tempData = arrayListOf<HostDataInfoBean>()
                        tempData.add(HostDataInfoBean("本期销量", mData.result?.aggInfo?.aggSaleVolume))
                        // Only the sales-amount entry sets chainRatioIsAmount.
                        tempData.add(HostDataInfoBean("本期销售额", mData.result?.aggInfo?.aggSaleAmount, chainRatioIsAmount = true))
                        tempData.add(HostDataInfoBean("上新商品数", mData.result?.aggInfo?.aggNewItemNum))
                        tempData.add(HostDataInfoBean("带货笔记数", mData.result?.aggInfo?.aggNoteNum))
                        tempData.add(HostDataInfoBean("带货达人数", mData.result?.aggInfo?.aggUserNum))
                        tempData.add(HostDataInfoBean("带货互动量", mData.result?.aggInfo?.aggInteractionNum))
                        mView?.onShowOverViewInfo(tempData)
                        // The price and category requests start only here, after the overview
                        // succeeds, so a failed overview request leaves both of them unrequested.
                        getPriceLevel(dateDesc)
                        getZxhShopDetailCategoryList(dateDesc)
                    }
                })
        addSubscribe(disposable)
    }

    private fun getPriceLevel(dateDesc: String) {
        val parameterMap = LinkedHashMap<String, String>()
        // Uses DateFormatter.getDate on the same label that chose the overview window, so both
        // requests read the same label.
        parameterMap["metricDate"] = DateFormatter.getDate(dateDesc)
        parameterMap["shopId"] = mShopId
        // Asks for one entry, and the subscriber reads only index 0.
        parameterMap["topSize"] = "1"
        val jsonBody = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(parameterMap))
        val subscribeWith = retrofitHelper.getZxhShopDetailLivePriceRangeList(jsonBody)
                .compose(rxSchedulerHelper())
                .subscribeWith(PriceLevelSubscriber(mView))
        addSubscribe(subscribeWith)
    }

    private inner class PriceLevelSubscriber(view: ZxhShopDetailOverviewContract.View?) : BaseSubscriber<BaseListResponse<ZxhShopDetailLivePriceBean>>(view, true) {
        override fun onSuccess(mData: BaseListResponse<ZxhShopDetailLivePriceBean>) {
            if (mData.success == true) {
                // getOrNull(0) returns null for an empty or missing list, so the view can get null
                // even when success is true.
                mView?.onGetPriceSuc(mData.result?.getOrNull(0)?.key)
            } else {
                // Any success value other than true, including null, shows "-".
                mView?.onGetPriceSuc("-")
            }
        }
    }

    private fun getZxhShopDetailCategoryList(dateDesc: String) {
        val parameterMap = LinkedHashMap<String, String>()
        parameterMap["metricDate"] = DateFormatter.getDate(dateDesc)
        parameterMap["shopId"] = mShopId
        parameterMap["topSize"] = "1"
        val jsonBody = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(parameterMap))
        val subscribeWith = retrofitHelper.getZxhShopDetailCategoryList(jsonBody)
                .compose(rxSchedulerHelper())
                .subscribeWith(CategoryListSubscriber(mView))
        addSubscribe(subscribeWith)
    }

    private inner class CategoryListSubscriber(view: ZxhShopDetailOverviewContract.View?) : BaseSubscriber<BaseListResponse<ZxhShopDetailLivePriceBean>>(view, true) {
        override fun onSuccess(mData: BaseListResponse<ZxhShopDetailLivePriceBean>) {
            if (mData.success == true) {
                // keyName must be a String to be shown; a missing list, a null first item or a
                // non-String keyName all show "未知", which differs from the "-" used when success
                // is not true.
                mView?.onGetCategorySuc(mData.result?.getOrNull(0)?.keyName as? String ?: "未知")
            } else {
                mView?.onGetCategorySuc("-")
            }
        }
    }

    /**
     * Both start empty and are only set by changeTrendDate, so it must run before the first trend
     * request or the dates are sent as empty strings.
     */
    private var mTrendStartDate = ""
    private var mTrendEndDate = ""

    /**
     * Cached responses for the current window; null means there is nothing to reuse yet and the
     * next call fetches.
     */
    private var mShopSaleTrendBean: ZxhGoodsSaleTrendBean? = null
    private var mShopInteractTrendBean: ZxhGoodsInteractTrendBean? = null

    override fun changeTrendDate(startDate: String, endDate: String) {
        mTrendStartDate = startDate
        mTrendEndDate = endDate
        // Clearing the caches makes the next getSaleTrend or getInteractTrend fetch for the new
        // window instead of showing old data.
        mShopSaleTrendBean = null
        mShopInteractTrendBean = null
    }

    override fun getSaleTrend(trendType: ZxhGoodsDetailOverViewPresenter.TrendType) {
        // On a cache hit the same response is reshaped for another trend type without a network
        // call. Two calls made before the first response arrives both fetch, because the cache is
        // still null.
        if (mShopSaleTrendBean != null) {
            transformSaleTrendData(trendType)
            return
        }
        val parameterMap = LinkedHashMap<String, String>()
        parameterMap["startDate"] = mTrendStartDate
        parameterMap["endDate"] = mTrendEndDate
        parameterMap["shopId"] = mShopId
        val jsonBody = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(parameterMap))
        val disposable = retrofitHelper.getZxhShopSaleTrend(jsonBody)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<ZxhGoodsSaleTrendBean>>(mView, false) {
                    override fun onSuccess(mData: BaseResponse<ZxhGoodsSaleTrendBean>) {
                        // The body map holds the dates this request used. If changeTrendDate ran
                        // while it was in flight, the dates differ and the stale response is
                        // dropped without being cached or shown. Only the dates are compared, not
                        // the shop id.
                        if (parameterMap["startDate"] != mTrendStartDate || parameterMap["endDate"] != mTrendEndDate) return
                        // A null result leaves the cache null, so the transform below shows
                        // nothing and the next call fetches again.
                        mShopSaleTrendBean = mData.result
                        transformSaleTrendData(trendType)
                    }
                })
        addSubscribe(disposable)
    }

    private fun transformSaleTrendData(dataType: ZxhGoodsDetailOverViewPresenter.TrendType) {
        mShopSaleTrendBean?.let { data ->
            var sumValue = ""
            val resultList = data.dailyList?.map {
                val resultValue = when (dataType) {
                    TrendType.SALE_VOLUME -> {
                        sumValue = (data.saleVolumeSum ?: "")
                        it.saleVolume ?: ""
                    }
                    TrendType.PRICE -> {
                        // PRICE never sets sumValue, so the price trend is shown with an empty
                        // total.
                        it.salePrice ?: ""
                    }
                    TrendType.ON_SALE_ITEM_NUM -> {
                        sumValue = (data.onsaleItemNumSum ?: "")
                        it.onsaleItemNum ?: ""
                    }
                    TrendType.NEW_ITEM_NUM -> {
                        sumValue = (data.newItemNumSum ?: "")
                        it.newItemNum ?: ""
                    }
                    TrendType.SALE_AMOUNT -> {
                        sumValue = (data.saleAmountSum ?: "")
                        it.saleAmount ?: ""
                    }
                    else -> {
                        sumValue = (data.saleVolumeSum ?: "")
                        it.saleVolume ?: ""
                    }
                }
                ZxhDataTrendEntity(resultValue, it.operateDate ?: "", dataType)
            } ?: emptyList()
            mView?.onShowTrendData(resultList.toMutableList(), sumValue, ZxhDataTrendDataType.TYPE_SALE, dataType)
        }
    }

    override fun getInteractTrend(trendType: ZxhGoodsDetailOverViewPresenter.TrendType) {
        if (mShopInteractTrendBean != null) {
            transformInteractTrendData(trendType)
            return
        }
        val parameterMap = LinkedHashMap<String, String>()
        parameterMap["startDate"] = mTrendStartDate
        parameterMap["endDate"] = mTrendEndDate
        parameterMap["shopId"] = mShopId
        val jsonBody = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(parameterMap))
        val disposable = retrofitHelper.getZxhShopInteractTrend(jsonBody)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<ZxhGoodsInteractTrendBean>>(mView, false) {
                    override fun onSuccess(mData: BaseResponse<ZxhGoodsInteractTrendBean>) {
                        // Same staleness check as the sales trend: a response whose dates no
                        // longer match the current window is discarded.
                        if (parameterMap["startDate"] != mTrendStartDate || parameterMap["endDate"] != mTrendEndDate) return
                        mShopInteractTrendBean = mData.result
                        transformInteractTrendData(trendType)
                    }
                })
        addSubscribe(disposable)
    }

    private fun transformInteractTrendData(dataType: ZxhGoodsDetailOverViewPresenter.TrendType) {
        mShopInteractTrendBean?.let { data ->
            var sumValue = ""
            val resultList = data.dailyList?.map {
                val resultValue = when (dataType) {
                    TrendType.NOTE_NUM -> {
                        sumValue = data.totalData?.noteNum ?: ""
                        it.noteNum ?: ""
                    }
                    TrendType.HOST_NUM -> {
                        sumValue = data.totalData?.userNum ?: ""
                        it.userNum ?: ""
                    }
                    TrendType.INTERACT_NUM -> {
                        sumValue = data.totalData?.interactionNum ?: ""
                        it.interactionNum ?: ""
                    }
                    else -> {
                        sumValue = data.totalData?.noteNum ?: ""
                        it.noteNum ?: ""
                    }
                }
                // Interaction items are dated by date, while sales items use operateDate; missing
                // dates become "".
                ZxhDataTrendEntity(resultValue, it.date ?: "", dataType)
            } ?: emptyList()
            mView?.onShowTrendData(resultList.toMutableList(), sumValue, ZxhDataTrendDataType.TYPE_INTERACT, dataType)
        }
    }

}
