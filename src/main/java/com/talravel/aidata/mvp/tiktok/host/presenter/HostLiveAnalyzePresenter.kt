/*
 * Loads a streamer's live-stream trend series and turns it into chart points for the view.
 * getTiktokHostTrend first checks an in-memory cache keyed by dateDesc. On a miss it posts a JSON
 * body through mRetrofit, caches any non-null result and passes it on. processTrendData maps each
 * TikTokHostTrendBean through getSaleTrend, which picks one field by the requested DataType, and
 * hands the list to mView.onShowTrendData. Each fetched bean carries every live field, so one
 * request per dateDesc serves all live chart types.
 */
package com.talravel.aidata.mvp.tiktok.host.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.tiktok.brand.model.TikTokBrandSaleTrend
import com.talravel.aidata.mvp.tiktok.host.impl.HosLiveAnalyzeContract
import com.talravel.aidata.mvp.tiktok.host.model.TikTokHostTrendBean
import com.talravel.aidata.mvp.tiktok.host.view.adapter.TikTokHostTrendChartBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject
import kotlin.math.roundToLong

class HostLiveAnalyzePresenter @Inject constructor(
    private val mRetrofit: RetrofitHelper
) : RxPresenter<HosLiveAnalyzeContract.View>(), HosLiveAnalyzeContract.Presenter<HosLiveAnalyzeContract.View> {


    /**
     * Copied into the request body at fetch time, so it must be assigned before getTiktokHostTrend
     * misses the cache.
     */
    var mStreamerId: String = ""

    /**
     * Fetched rows per dateDesc; entries are added but never removed while this presenter lives.
     */
    private val mCacheData = mutableMapOf<String, List<TikTokHostTrendBean>>()

    /**
     * 获取趋势图
     * @param dataType：数据类型
     * @param startDate 开始时间
     * @param endDate 结束时间
     * @param dateDesc 时间描述
     * */
    override fun getTiktokHostTrend(
        dataType: TikTokHostTrendChartBean.DataType,
        startDate: String,
        endDate: String,
        dateDesc: String

    ) {
        // Only dateDesc keys the cache, so a hit ignores startDate, endDate and mStreamerId and
        // reuses the rows stored first.
        val localData = getTiktokHostTrendInCache(dateDesc)

        if (localData != null) {
            processTrendData(dataType, localData)
            return
        }

        val lastParam = hashMapOf<String, String>()
        lastParam["trendType"] = "liveTrend"
        lastParam["startDate"] = startDate
        lastParam["endDate"] = endDate
        lastParam["streamerId"] = mStreamerId

        // Gson turns the map into one flat JSON object of four string fields.
        val lastStr = GsonUtil.mGson.toJson(lastParam)

        addSubscribe(mRetrofit.getTiktokHostTrend(
            NetworkUtils.buildJsonMediaType(lastStr)
        ).compose(rxSchedulerHelper())
            .subscribeWith(object :
                BaseSubscriber<BaseListResponse<TikTokHostTrendBean>>(
                    mView, true
                ) {
                override fun onSuccess(mData: BaseListResponse<TikTokHostTrendBean>) {
                    // A null result is not cached, so the next call with this dateDesc requests
                    // again; processTrendData still runs and the view gets an empty list.
                    mData.result?.let {
                        mCacheData[dateDesc] = it
                    }
                    processTrendData(dataType, mData.result)
                }

                override fun onError() {
                    super.onError()
                    // On failure the view is still called, with no points, for the chart type that
                    // asked.
                    mView?.onShowTrendData(dataType, emptyList())
                }

            }))

    }

    //处理趋势图数据
    private fun processTrendData(
        type: TikTokHostTrendChartBean.DataType,
        data: List<TikTokHostTrendBean>?
    ) {
        val mDataList = mutableListOf<TikTokBrandSaleTrend>().apply {
            // One point per bean, in input order; a null list yields an empty list.
            data?.forEach {
                add(getSaleTrend(type, it))
            }
        }
        mView?.onShowTrendData(type, mDataList)
    }


    //缓存相关
    private fun getTiktokHostTrendInCache(dateDesc: String): List<TikTokHostTrendBean>? {
        return this.mCacheData[dateDesc]
    }


    private fun getSaleTrend(
        type: TikTokHostTrendChartBean.DataType,
        item: TikTokHostTrendBean
    ): TikTokBrandSaleTrend {
        // Null fields become 0 when the point is built below.
        val mCurrentValue: Long?
        val mDecimals: Int

        when (type) {
            TikTokHostTrendChartBean.DataType.TYPE_LIVE_SALE_VOLUME_TREND -> {
//                直播销量趋势
                mCurrentValue = item.liveSaleVolume
                mDecimals = TikTokBrandSaleTrend.TYPE_NORMAL_NUM
            }

            TikTokHostTrendChartBean.DataType.TYPE_LIVE_NUMBER_OF_AUDIENCE_TREND -> {
//                直播观看人数趋势
                mCurrentValue = item.liveTotalUserNum
                mDecimals = TikTokBrandSaleTrend.TYPE_NORMAL_NUM
            }

            TikTokHostTrendChartBean.DataType.TYPE_LIVE_DURATION_TREND -> {
//                直播时长趋势
                mCurrentValue = item.liveDuration
                mDecimals = TikTokBrandSaleTrend.TYPE_NORMAL_NUM
            }

            TikTokHostTrendChartBean.DataType.TYPE_LIVE_GPM_TREND -> {
//                直播GPM趋势
                mCurrentValue = item.liveGPM?.roundToLong()
                mDecimals = TikTokBrandSaleTrend.TYPE_NORMAL_NUM
            }

            TikTokHostTrendChartBean.DataType.TYPE_LIVE_SALE_AMOUNT_TREND -> {
//                直播销售额趋势
                mCurrentValue = item.liveSaleAmount
                // Only sale amount uses TYPE_SALE_AMOUNT; the other live types use
                // TYPE_NORMAL_NUM.
                mDecimals = TikTokBrandSaleTrend.TYPE_SALE_AMOUNT
            }
            else -> {
                // Any type outside the five live ones, such as a video trend, yields a 0 point per
                // date instead of failing.
                mCurrentValue = 0L
                mDecimals = TikTokBrandSaleTrend.TYPE_NORMAL_NUM
            }

        }

        // A bean without recordDate gets an empty date label.
        return TikTokBrandSaleTrend(
            date = item.recordDate ?: "",
            value = mCurrentValue ?: 0L,
            type = mDecimals
        )
    }
}
