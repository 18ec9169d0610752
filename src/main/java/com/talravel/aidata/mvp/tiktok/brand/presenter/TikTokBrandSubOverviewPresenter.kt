/*
 * Loads a brand's overview data over the network and turns it into view calls. Each request goes
 * through `mRetrofit`, is scheduled by `rxSchedulerHelper`, is handled by a `BaseSubscriber`, and
 * its disposable is registered with `addSubscribe`. Results reach `mView` only when `success` is
 * true. Two pieces of state let later calls skip the network: trend details cached by date range,
 * and the last commodity analysis. `getBrandCommodityAnalysisInCache` only yields rows after
 * `getBrandCommodityAnalysis` has stored a result.
 */
package com.talravel.aidata.mvp.tiktok.brand.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.home.model.TiktokLibraryActivityBean
import com.talravel.aidata.mvp.tiktok.brand.impl.TikTokBrandSubOverviewContract
import com.talravel.aidata.mvp.tiktok.brand.model.CommodityAnalysis
import com.talravel.aidata.mvp.tiktok.brand.model.CommodityAnalyzeModel
import com.talravel.aidata.mvp.tiktok.brand.model.TikTokBrandDetail
import com.talravel.aidata.mvp.tiktok.brand.model.TikTokBrandSaleBean
import com.talravel.aidata.mvp.tiktok.brand.model.TikTokBrandSaleTrend
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

class TikTokBrandSubOverviewPresenter @Inject constructor(
    private val mRetrofit: RetrofitHelper
) : RxPresenter<TikTokBrandSubOverviewContract.View>(),
    TikTokBrandSubOverviewContract.Presenter<TikTokBrandSubOverviewContract.View> {

    /**
     * Holds the last successful commodity analysis and stays null until one arrives. It lets the
     * view switch metric without a new request.
     */
    private var mCommodityAnalyze: CommodityAnalysis? = null  //商品分析数据源

    override fun getActivities() {
        val disposable = mRetrofit.getTiktokLibraryActivity()
            .compose(rxSchedulerHelper())
            .subscribeWith(object :
                BaseSubscriber<BaseResponse<ArrayList<TiktokLibraryActivityBean>>>(
                mView, true
            ) {
                override fun onSuccess(mData: BaseResponse<ArrayList<TiktokLibraryActivityBean>>) {
                    // Comparing with `== true` treats a null `success` the same as a failed one.
                    if (mData.success == true) {
                        // The result is handed over as is, even if it is null.
                        mView?.onTiktokLibraryActivityDetailSuc(mData.result)
                    } else {
                        mView?.showError(mData.errorDesc)
                    }
                }

            })

        addSubscribe(disposable)
    }

    override fun getBrandSaleInfo(
        brand: String, rankName: String,
        startDate: String, endDate: String
    ) {
        // `rankName` is not sent to the server; it only labels the result when it is passed back
        // to the view.
        val request: HashMap<String, String> = hashMapOf<String, String>().apply {
            this["brand"] = brand
            this["startDate"] = startDate
            this["endDate"] = endDate
        }
        val disposable = mRetrofit.getBrandSaleInfo(
            params = request
        ).compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<TikTokBrandSaleBean>>(
                mView,
                false
            ) {
                override fun onSuccess(mData: BaseResponse<TikTokBrandSaleBean>) {
                    if (mData.success == true) {
                        mView?.showBrandSaleInfo(rankName, mData.result)
                    }
                    // Runs whether or not `success` is true, and `onError` below calls it as well,
                    // so loading ends on both paths.
                    mView?.finishLoadData()
                }

                override fun onError() {
                    super.onError()
                    mView?.finishLoadData()
                }
            })
        addSubscribe(disposable)
    }

    /**
     * Trend details keyed by `"startDate-endDate"`. The brand is not part of the key, and entries
     * are never removed.
     */
    private var mTrendCache: MutableMap<String, TikTokBrandDetail> = mutableMapOf()
    override fun getBrandDetailDataInfo(
        brand: String, startDate: String, endDate: String,
        saleTrendType: Int?, coopTrendType: Int?
    ) {
        // On a cache hit this callback runs at once, inside this call. Otherwise it runs later,
        // when the response arrives. Sale and coop types are each optional, and each one given
        // draws its own chart.
        getBrandTrendInfo(brand, startDate, endDate) {
            mView?.showBrandDetailTitle(it.brandName)
            saleTrendType?.let { data -> getBrandDataTrend(it.trendList, data) }
            coopTrendType?.let { data -> getBrandDataTrend(it.trendList, data) }
            mView?.finishLoadData()
        }
    }

    private fun getBrandTrendInfo(
        brand: String, startDate: String, endDate: String,
        dataCallback: (data: TikTokBrandDetail) -> Unit
    ) {
        // The key joins the two date strings with a hyphen. For example, `"a"` and `"b"` give
        // `"a-b"`.
        val key = "$startDate-$endDate"
        val result = mTrendCache[key]
        if (result == null) {
            val param = mapOf(
                "brand" to brand,
                "startDate" to startDate,
                "endDate" to endDate
            )
            val disposable = mRetrofit.getTikTokBrandTrendInfo(
                NetworkUtils.buildJsonMediaType(
                    GsonUtil.mGson.toJson(param)
                )
            ).compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<TikTokBrandDetail>>(
                    mView,
                    false
                ) {
                    // Only a successful, non-null result is cached and passed on. Nothing is
                    // stored otherwise, so the next call for the same range requests it again.
                    override fun onSuccess(mData: BaseResponse<TikTokBrandDetail>) {
                        if (mData.success == true) {
                            mData.result?.let {
                                mTrendCache[key] = it
                                dataCallback.invoke(it)
                            }
                        }
                    }

                    override fun onError() {
                        super.onError()
                        mView?.finishLoadData()
                    }
                })

            addSubscribe(disposable)
        } else {
            // A cache hit skips the request and reuses the stored detail as is.
            dataCallback.invoke(result)
        }
    }

    override fun getBrandDataTrend(
        trendList: List<TikTokBrandDetail.Trend>?,
        type: Int
    ) {
        // Builds one chart point per trend entry. A null or empty `trendList` gives an empty list,
        // which is still sent to the view.
        val realDataList = mutableListOf<TikTokBrandSaleTrend>().apply {
            trendList?.forEach {
                // Picks the field that matches `type`. Any type not listed gives 0 for every
                // point.
                val value = when (type) {
                    TikTokBrandSaleTrend.TYPE_SALE_VOLUME -> it.salesVolume
                    // The amount is scaled down by 100, and the last constructor argument marks
                    // only this type as an amount.
                    TikTokBrandSaleTrend.TYPE_SALE_AMOUNT -> it.salesAmount / 100
                    TikTokBrandSaleTrend.TYPE_CUR_SALE_VOLUME -> it.onSaleNum
                    TikTokBrandSaleTrend.TYPE_NEW_GOODS_VOLUME -> it.newSaleItemNum
                    TikTokBrandSaleTrend.TYPE_LIVE_COUNT -> it.liveNum
                    TikTokBrandSaleTrend.TYPE_GALLERY_COUNT -> it.videoNum
                    TikTokBrandSaleTrend.TYPE_HOST_COUNT -> it.streamerNum
                    else -> 0L
                }
                // A missing date becomes an empty string, so the point is kept rather than
                // dropped.
                add(
                    TikTokBrandSaleTrend(
                        it.date ?: "", value,
                        type, type == TikTokBrandSaleTrend.TYPE_SALE_AMOUNT
                    )
                )
            }
        }
        // These four types go to the sale chart. Every other type, including the live, video and
        // streamer counts and unknown values, goes to the coop chart.
        if (type == TikTokBrandSaleTrend.TYPE_SALE_VOLUME || type == TikTokBrandSaleTrend.TYPE_SALE_AMOUNT || type == TikTokBrandSaleTrend.TYPE_CUR_SALE_VOLUME || type == TikTokBrandSaleTrend.TYPE_NEW_GOODS_VOLUME)
            mView?.showBrandSaleTrend(realDataList)
        else
            mView?.showBrandCoopTrend(realDataList)
    }

    /**
     * `dateType` is not sent to the server. It only picks which distributions to show once the
     * data has been cached.
     */
    override fun getBrandCommodityAnalysis(brand: String, rootCategoryId: String, dateType: Int) {
        val disposable = mRetrofit.getBrandCommodityAnalysis(brand, rootCategoryId)
            .compose(rxSchedulerHelper())
            .subscribeWith(object :
                BaseSubscriber<BaseResponse<CommodityAnalysis>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<CommodityAnalysis>) {
                    if (mData.success == true) {
                        mData.result?.let {
                            // Replaces the previous analysis before building rows, so later metric
                            // switches read this response.
                            mCommodityAnalyze = it
                            getBrandCommodityAnalysisInCache(dateType)
                        }
                    }
                    mView?.finishLoadData()
                }

                override fun onError() {
                    super.onError()
                    mView?.finishLoadData()
                }
            })

        addSubscribe(disposable)
    }

    override fun getBrandCommodityAnalysisInCache(dateType: Int) {
        // If no analysis is cached yet, this list stays empty and is still sent to the view.
        val dataList = mutableListOf<CommodityAnalyzeModel>()
        mCommodityAnalyze?.let {
            //窗口商品销售占比
            val windowDataList = when (dateType) {
                TikTokBrandSubOverviewContract.Presenter.DATA_TYPE_SALE_AMOUNT -> it.windowAmountDist
                TikTokBrandSubOverviewContract.Presenter.DATA_TYPE_GOODS_NUM -> it.windowItemDist
                TikTokBrandSubOverviewContract.Presenter.DATA_TYPE_SALE_VOLUME -> it.windowVolumeDist
                else -> null
            }
            if (windowDataList != null) {
                dataList.addAll(processAnalyzeData(windowDataList, "热销类目", 1))
            }

            val priceDataList = when (dateType) {
                TikTokBrandSubOverviewContract.Presenter.DATA_TYPE_SALE_AMOUNT -> it.priceAmountDist
                TikTokBrandSubOverviewContract.Presenter.DATA_TYPE_GOODS_NUM -> it.priceItemDist
                TikTokBrandSubOverviewContract.Presenter.DATA_TYPE_SALE_VOLUME -> it.priceVolumeDist
                else -> null
            }

            if (priceDataList != null) {
                dataList.addAll(processAnalyzeData(priceDataList, "价格带分析", 2))
            }

            // The sale-interval section is added only for the goods-count metric, and it uses one
            // distribution for that metric.
            if (dateType == TikTokBrandSubOverviewContract.Presenter.DATA_TYPE_GOODS_NUM) {
                dataList.addAll(processAnalyzeData(it.saleIntervalDist, "销量", 3))
            }
        }
        mView?.showGoodsAnalyze(dataList)
    }

    /**
     * Builds one header row carrying `title`, followed by up to three item rows. The item rows
     * hold the entries with the highest `percentage`, ranked 1 to 3. An empty or null list gives
     * no rows at all, not even the header.
     */
    private fun processAnalyzeData(
        list: List<CommodityAnalysis.DataAnalyzeItem>?, title: String,
        dateType: Int
    ): List<CommodityAnalyzeModel> {
        if (list.isNullOrEmpty()) {
            return mutableListOf()
        }

        val dataList = mutableListOf<CommodityAnalyzeModel>()
        // The header row uses type 2 with -1 for group and rank.
        dataList.add(
            CommodityAnalyzeModel(2, -1, -1, false, title)
        )
        // `sortedByDescending` returns a new list and leaves the input unchanged. It is stable, so
        // entries with equal `percentage` keep their input order.
        list.sortedByDescending {
            it.percentage
        }.take(3)
            .forEachIndexed { index, data ->
                dataList.add(
                    CommodityAnalyzeModel(
                        CommodityAnalyzeModel.TYPE_ITEM, dateType, index + 1,
                        (index == 2) || (index == list.size - 1), null, data
                    )
                )
            }
        return dataList
    }
}
