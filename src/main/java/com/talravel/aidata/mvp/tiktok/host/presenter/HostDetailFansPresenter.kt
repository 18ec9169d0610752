/*
 * Loads a streamer's fan portrait and fan trend data through RetrofitHelper and hands chart-ready
 * lists to the attached view. The portrait call turns each age bucket into a pie slice, with a
 * colour cycled from a resource array. The trend call caches each non-null result under its
 * dateDesc, so a repeat request for that key skips the network and maps the stored records
 * instead. Each record is mapped to its date plus one number chosen by the data type. Both
 * requests read mStreamerId, and the trend request reads the date range, so these must be set
 * before the calls.
 */
package com.talravel.aidata.mvp.tiktok.host.presenter

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.tiktok.brand.model.TikTokBrandSaleTrend
import com.talravel.aidata.mvp.tiktok.host.impl.HostDetailFansContract
import com.talravel.aidata.mvp.tiktok.host.model.HostFansPortraitBean
import com.talravel.aidata.mvp.tiktok.host.model.PieChartModel
import com.talravel.aidata.mvp.tiktok.host.model.TikTokHostTrendBean
import com.talravel.aidata.mvp.tiktok.host.view.adapter.TikTokHostTrendChartBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class HostDetailFansPresenter @Inject constructor(private val mRetrofit: RetrofitHelper)
    : RxPresenter<HostDetailFansContract.View>(), HostDetailFansContract.Presenter<HostDetailFansContract.View>{

    /**
     * Slice i takes colour i % size, so with 5 colours the sixth age bucket reuses the first.
     */
    private val mColorList = AppUtils.appContext!!.resources.getStringArray(R.array.array_pie_color)

    /**
     * Date bounds sent with trend requests until setDate replaces both.
     */
    private var mStartDate: String = DateUtils.getDate(-30)
    private var mEndDate: String = DateUtils.getDate(-1)

    /**
     * Keyed only by dateDesc; neither the date bounds nor mStreamerId are part of the key.
     */
    private val mCacheData: MutableMap<String, List<TikTokHostTrendBean>> = mutableMapOf()

    var mStreamerId: String = ""

    override fun setDate(startDate: String, endDate: String) {
        this.mStartDate = startDate
        this.mEndDate = endDate
    }

    override fun getHostFansData() {
        mRetrofit.getFansPortrait(mStreamerId)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<HostFansPortraitBean>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<HostFansPortraitBean>) {
                        val list = mutableListOf<PieChartModel>()
                        // Only a successful response fills the pie list; otherwise the error text
                        // is toasted, or an empty string when it is null.
                        if(mData.success == true){
                            mData.result?.let {
                                it.age?.forEachIndexed { index, ageBean ->
                                    list.add( PieChartModel(ageBean.count, item = ageBean.item, percentage = ageBean.percentage, color = mColorList[index % mColorList.size]))
                                }
                            }
                        }else{
                            ToastUtils.showToast(mData.errorDesc?.let { it } ?: "")
                        }
                        // Both view callbacks run on every delivered response, so a failed one
                        // still passes its result (possibly null) and an empty pie list.
                        mView?.getHostFansDataSuc(mData.result)
                        mView?.onShowFansDataAnalyze(list)
                    }
                })
                .let { addSubscribe(it) }
    }

    override fun getTiktokHostTrend(dataType: TikTokHostTrendChartBean.DataType, dateDesc: String){
        val mLocalHostTrendDate = getTiktokHostTrendInCache(dateDesc)

        // A cache hit is answered at once, with no request and no loading indicator.
        if(mLocalHostTrendDate != null){
            processTrendData(dataType, mLocalHostTrendDate)
            return
        }

        val jMap = hashMapOf(
                "trendType" to "fanTrend",
                "startDate" to mStartDate,
                "endDate" to mEndDate,
                "streamerId" to mStreamerId
        )

        mRetrofit.getTiktokHostTrend(NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(jMap)))
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseListResponse<TikTokHostTrendBean>>(mView, true) {
                    override fun onSuccess(mData: BaseListResponse<TikTokHostTrendBean>) {
                        // A null result is not cached, so the next call for this dateDesc requests
                        // again, and the view gets an empty list.
                        mData.result?.let { mCacheData[dateDesc] = it }

                        processTrendData(dataType, mData.result)
                    }
                })
                .let { addSubscribe(it) }
    }

    private fun processTrendData(dataType: TikTokHostTrendChartBean.DataType, list: List<TikTokHostTrendBean>?) {
        val trendList = mutableListOf<TikTokBrandSaleTrend>()
        list?.forEach {
            trendList.add( getSaleTrend(dataType, it) )
        }

        mView?.onShowTrendData(dataType, trendList)
    }

    private fun getTiktokHostTrendInCache(dateDesc: String): List<TikTokHostTrendBean>? {
        return mCacheData[dateDesc]
    }

    private fun getSaleTrend(dataType: TikTokHostTrendChartBean.DataType, item: TikTokHostTrendBean) : TikTokBrandSaleTrend {
        // Types other than the two fan trends keep 0, and a null field also becomes 0. For
        // example, a change-trend record with deltaFanNum null yields 0 at its recordDate, or at
        // an empty date if that is null.
        var trendNum: Long? = 0L
        when(dataType){
            TikTokHostTrendChartBean.DataType.TYPE_FANS_TOTAL_NUM_TREND -> trendNum = item.fanNum
            TikTokHostTrendChartBean.DataType.TYPE_FANS_CHANGE_NUM_TREND -> trendNum = item.deltaFanNum
            else -> {
            }
        }
        return TikTokBrandSaleTrend(item.recordDate ?: "", trendNum ?: 0L, TikTokBrandSaleTrend.TYPE_NORMAL_NUM)
    }


}
