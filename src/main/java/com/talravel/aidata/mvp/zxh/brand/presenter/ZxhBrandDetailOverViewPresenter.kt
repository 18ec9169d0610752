/*
 * Loads the sections of a brand's overview screen (summary metrics, top cooperating hosts, top
 * categories, best notes, style distribution and a daily trend) and hands each result to the view.
 * Each public loader follows the same path: it clears its section's finished flag, builds a JSON
 * body from mBrandId and the date or type arguments, and posts it through RetrofitHelper. On
 * success it reshapes the data, pushes it to the view and marks the section finished. When all six
 * sections are marked, the view gets one combined onOverViewDataChanged callback. Trend data is
 * cached per date description, so switching the trend metric for a range already loaded needs no
 * request.
 */
package com.talravel.aidata.mvp.zxh.brand.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.tiktok.host.view.adapter.HostDataInfoBean
import com.talravel.aidata.mvp.zxh.base.support.DateFormatter
import com.talravel.aidata.mvp.zxh.base.support.ext.getZxhNumber
import com.talravel.aidata.mvp.zxh.brand.impl.ZxhBrandDetailOverViewContract
import com.talravel.aidata.mvp.zxh.brand.model.BrandDetailSummaryBean
import com.talravel.aidata.mvp.zxh.brand.model.ZxhBrandDetailDataTrendBean
import com.talravel.aidata.mvp.zxh.brand.model.ZxhCoopAnalyzeBean
import com.talravel.aidata.mvp.zxh.note.model.ZxhBaseNoteBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

class ZxhBrandDetailOverViewPresenter @Inject constructor(
    private val mRetrofit: RetrofitHelper
) : RxPresenter<ZxhBrandDetailOverViewContract.View>(),
    ZxhBrandDetailOverViewContract.Presenter<ZxhBrandDetailOverViewContract.View> {

    /**
     * Sent as brandId in every request body. It must be set before any loader runs, or the body
     * carries the empty default.
     */
    var mBrandId = ""

    companion object {

        /**
         * The number of constants is what onOverViewDataChanged counts against, so adding a
         * section here means its loader must also mark itself finished, or the combined callback
         * never fires.
         */
        enum class DataType(val desc: String) {
            OVER_VIEW("品牌概览"),
            COOP_HOST_ANALYZE("coopHostAnalyze"),
            COOP_CATEGORY_ANALYZE("coopCategoryAnalyze"),
            BEST_NOTES("最佳笔记"),
            STYLE("风格分布"),
            DATA_TREND("数据趋势"),
        }
    }

    /**
     * Holds only true values. A missing key means the section has not finished since its last
     * reset, so the map's size is the count of sections currently finished.
     */
    private val mDataRequestFinishMap = mutableMapOf<DataType, Boolean>()

    override fun getOverViewInfo(desc: String) {
        // The section is cleared before the request is sent, so a refresh keeps the combined
        // callback from firing until this section answers again.
        resetDataRequestFinishState(DataType.OVER_VIEW)
        val map = mutableMapOf<String, Any?>()
        map["brandId"] = mBrandId
        map["metricDate"] = DateFormatter.getDate(desc)
        mRetrofit.getZxhBrandDetailOverViewInfo(NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map)))
            .map {
                // Rebuilds the response with the summary bean flattened into display rows, keeping
                // the error and success fields as they were. A null result stays null.
                BaseResponse<List<HostDataInfoBean>>(
                    it.errorCode,
                    it.errorDesc,
                    it.result?.convertSummaryToLocalList(),
                    it.success,
                    it.code
                )
            }
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<List<HostDataInfoBean>>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<List<HostDataInfoBean>>) {
                    // The section is only marked finished when the result is non-null. A success
                    // with an empty body leaves OVER_VIEW unmarked.
                    mData.result?.let {
                        mView?.showOverViewInfo(it.toMutableList())
                        onOverViewDataChanged(DataType.OVER_VIEW)
                    }
                }
            }).let {
                addSubscribe(it)
            }
    }

    /**
     * Produces exactly six rows in a fixed order. Each row pairs an aggregate count with its
     * business-only counterpart, and all rows share the same ratio label.
     */
    private fun BrandDetailSummaryBean.convertSummaryToLocalList(): List<HostDataInfoBean> {
        val data = mutableListOf<HostDataInfoBean>()
        val category = "商业笔记"
        data.add(
            HostDataInfoBean(
                "本期互动量",
                aggInteractionNum,
                aggBusinessInteractionNum,
                chainRatioLabel = category
            )
        )
        data.add(
            HostDataInfoBean(
                "本期关联笔记数",
                aggNoteNum,
                aggBusinessNoteNum,
                chainRatioLabel = category
            )
        )
        data.add(
            HostDataInfoBean(
                "本期关联达人数",
                aggUserNum,
                aggBusinessUserNum,
                chainRatioLabel = category
            )
        )
        data.add(
            HostDataInfoBean(
                "本期点赞数",
                aggLikeNum,
                aggBusinessLikeNum,
                chainRatioLabel = category
            )
        )
        data.add(
            HostDataInfoBean(
                "本期收藏数",
                aggCollectNum,
                aggBusinessCollectNum,
                chainRatioLabel = category
            )
        )
        data.add(
            HostDataInfoBean(
                "本期评论数",
                aggCommentNum,
                aggBusinessCommentNum,
                chainRatioLabel = category
            )
        )
        return data
    }

    /**
     * Ranks cooperating hosts for the period. Apart from the endpoint and the view callback, it is
     * the same as getZxhCoopCategoryAnalyze.
     */
    override fun getZxhCoopHostAnalyze(dateBean: DateBean, type: String) {
        resetDataRequestFinishState(DataType.COOP_HOST_ANALYZE)
        val map = mutableMapOf<String, Any?>()
        map["brandId"] = mBrandId
        map["metricDate"] = DateFormatter.getDate(dateBean.desc)
        map["minPublishTime"] = dateBean.startDate
        map["maxPublishTime"] = dateBean.endDate
        // Only an exact match on this one label ranks by interaction count. Any other type string,
        // including an empty one, ranks by note count.
        map["metricField"] = if (type == "效果最好") "aggInteractionNum" else "aggNoteNum"
        mRetrofit.getZxhCoopHostAnalyze(NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map)))
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseListResponse<ZxhCoopAnalyzeBean>>(mView, true) {
                override fun onSuccess(mData: BaseListResponse<ZxhCoopAnalyzeBean>) {
                    val data = mutableListOf<ZxhCoopAnalyzeBean>()
                    mData.result?.let {
                        // take(3) keeps at most the first three entries in server order. A list of
                        // two gives two, and a null result gives an empty list.
                        data.addAll(it.take(3))
                    }
                    mView?.onShowCoopHostAnalyze(data)
                    // Unlike the summary section, this section is marked finished even when the
                    // result is null.
                    onOverViewDataChanged(DataType.COOP_HOST_ANALYZE)
                }
            }).let {
                addSubscribe(it)
            }
    }

    override fun getZxhCoopCategoryAnalyze(dateBean: DateBean, type: String) {
        resetDataRequestFinishState(DataType.COOP_CATEGORY_ANALYZE)
        val map = mutableMapOf<String, Any?>()
        map["brandId"] = mBrandId
        map["metricDate"] = DateFormatter.getDate(dateBean.desc)
        map["minPublishTime"] = dateBean.startDate
        map["maxPublishTime"] = dateBean.endDate
        // Uses the same label-to-field rule as the host analysis, so both rankings switch together
        // for a given type.
        map["metricField"] = if (type == "效果最好") "aggInteractionNum" else "aggNoteNum"
        mRetrofit.getZxhCoopCategoryAnalyze(NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map)))
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseListResponse<ZxhCoopAnalyzeBean>>(mView, true) {
                override fun onSuccess(mData: BaseListResponse<ZxhCoopAnalyzeBean>) {
                    val data = mutableListOf<ZxhCoopAnalyzeBean>()
                    mData.result?.let {
                        data.addAll(it.take(3))
                    }
                    mView?.onShowCoopCategoryAnalyze(data)
                    onOverViewDataChanged(DataType.COOP_CATEGORY_ANALYZE)
                }
            }).let {
                addSubscribe(it)
            }
    }

    /**
     * Takes raw start and end strings rather than a DateBean, so no metricDate is sent for this
     * section.
     */
    override fun getZxhBestNotes(startDate: String, endDate: String, type: String) {
        resetDataRequestFinishState(DataType.BEST_NOTES)
        val map = mutableMapOf<String, Any?>()
        map["brandId"] = mBrandId
        map["minPublishTime"] = startDate
        map["maxPublishTime"] = endDate
        // The server is asked for six notes, and whatever comes back is passed through without
        // trimming.
        map["limit"] = 6
        mRetrofit.getZxhBestNotesList(NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map)))
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseListResponse<ZxhBaseNoteBean>>(mView, true) {
                override fun onSuccess(mData: BaseListResponse<ZxhBaseNoteBean>) {
                    val data = mutableListOf<ZxhBaseNoteBean>()
                    mData.result?.let {
                        data.addAll(it)
                    }
                    mView?.onShowBestNotes(data)
                    onOverViewDataChanged(DataType.BEST_NOTES)
                }
            }).let {
                addSubscribe(it)
            }
    }

    /**
     * Keyed only by DateBean.desc. Two ranges with the same description but different dates share
     * one entry, and entries are never evicted while the presenter lives.
     */
    private val mDateTrendMap =
        mutableMapOf<String, ZxhBrandDetailDataTrendBean>()

    override fun getZxhBrandSaleTrend(dateBean: DateBean, type: String) {
        resetDataRequestFinishState(DataType.DATA_TREND)
        // On a cache hit the view is served at once and no request is made. This is what lets a
        // metric switch on an already loaded range skip the network.
        if (getZxhBrandSaleTrendInternal(dateBean, type)) return
        val map = mutableMapOf<String, Any?>()
        map["brandId"] = mBrandId
        map["minPublishTime"] = dateBean.startDate
        map["maxPublishTime"] = dateBean.endDate
        // The range is sent twice under different key pairs, once as publish-time bounds and once
        // as start and end dates.
        map["startDate"] = dateBean.startDate
        map["endDate"] = dateBean.endDate

        mRetrofit.getZxhBrandDetailDataTrend(NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map)))
            .compose(rxSchedulerHelper())
            .subscribeWith(object :
                BaseSubscriber<BaseResponse<ZxhBrandDetailDataTrendBean>>(
                    mView,
                    true
                ) {
                override fun onSuccess(mData: BaseResponse<ZxhBrandDetailDataTrendBean>) {
                    // A null result is cached as an empty bean. That range then shows an empty
                    // trend and is not requested again.
                    val data = mData.result ?: ZxhBrandDetailDataTrendBean(mutableListOf(), null)
                    mDateTrendMap[dateBean.desc] = data
                    // The cache was just filled, so this call always finds the entry and returns
                    // true. The view update and the DATA_TREND mark happen there.
                    getZxhBrandSaleTrendInternal(dateBean, type)
                }
            }).let {
                addSubscribe(it)
            }
    }

    /**
     * Shows the cached trend for the date range, if any; returns false when nothing is cached yet.
     */
    private fun getZxhBrandSaleTrendInternal(dateBean: DateBean, type: String): Boolean {
        mDateTrendMap[dateBean.desc]?.let {
            // Starts as an empty string and is only set inside the loop. If dailyList is null or
            // empty, the view receives an empty total.
            var typeTotalValue: String? = ""
            it.dailyList?.forEach { daily ->
                val dailyValue: String?
                when (type) {
                    "合作达人数" -> {
                        dailyValue = daily.userNum
                        typeTotalValue = it.totalData?.userNum
                    }
                    "分享数" -> {
                        dailyValue = daily.shareNum
                        typeTotalValue = it.totalData?.shareNum
                    }
                    "收藏数" -> {
                        dailyValue = daily.collectNum
                        typeTotalValue = it.totalData?.collectNum
                    }
                    "点赞数" -> {
                        dailyValue = daily.likeNum
                        typeTotalValue = it.totalData?.likeNum
                    }
                    "笔记数" -> {
                        dailyValue = daily.noteNum
                        typeTotalValue = it.totalData?.noteNum
                    }
                    "评论数" -> {
                        dailyValue = daily.commentNum
                        typeTotalValue = it.totalData?.commentNum
                    }
                    else -> {
                        dailyValue = daily.noteNum
                        typeTotalValue = it.totalData?.noteNum
                    }
                }
                // Writes into the cached day objects themselves, so each call overwrites
                // currentValue and currentType on every day of that cached range.
                daily.currentValue = dailyValue
                daily.currentType = type
            }

            // A null dailyList becomes an empty mutable list, so the view always gets a non-null
            // list.
            mView?.onShowTrendList(it.dailyList.orEmpty().toMutableList(), type, typeTotalValue, dateBean.desc)
            onOverViewDataChanged(DataType.DATA_TREND)
            return true
        }
        return false
    }

    override fun getZxhStyle(dateBean: DateBean, type: String) {
        resetDataRequestFinishState(DataType.STYLE)
        val map = mutableMapOf<String, Any?>()
        map["brandId"] = mBrandId
        map["minPublishTime"] = dateBean.startDate
        map["maxPublishTime"] = dateBean.endDate
        map["metricDate"] = DateFormatter.getDate(dateBean.desc)

        // Maps the metric label to the server's aggregate field name, defaulting to note count for
        // unknown labels. The mapping covers the same six labels as the trend switch.
        map["metricField"] = when (type) {
            "笔记数" -> {
                "aggNoteNum"
            }
            "评论数" -> {
                "aggCommentNum"
            }
            "点赞数" -> {
                "aggLikeNum"
            }
            "收藏数" -> {
                "aggCollectNum"
            }
            "分享数" -> {
                "aggShareNum"
            }
            "合作达人数" -> {
                "aggUserNum"
            }
            else -> {
                "aggNoteNum"
            }
        }

        mRetrofit.getZxhBrandDetailStyle(NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map)))
            .map {
                // Rewrites each item's value in place into a formatted count with a fixed suffix,
                // so the view receives display text instead of the raw number.
                it.apply {
                    it.result?.forEach {
                        it.value = "${NumberUtils.getZxhNumber(it.value)}次"
                    }
                }
            }
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseListResponse<ZxhCoopAnalyzeBean>>(mView, true) {

                override fun onSuccess(mData: BaseListResponse<ZxhCoopAnalyzeBean>) {
                    val data = mutableListOf<ZxhCoopAnalyzeBean>()
                    mData.result?.let {
                        data.addAll(it)
                    }
                    mView?.onShowZxhStyle(data)
                    onOverViewDataChanged(DataType.STYLE)
                }
            }).let {
                addSubscribe(it)
            }
    }

    // Tells the view once every data type has finished loading.
    private fun onOverViewDataChanged(dataType: DataType) {
        mDataRequestFinishMap[dataType] = true
        // Compares the number of finished entries with the number of sections. For example, with
        // five of six marked nothing happens, and the sixth mark triggers the view. Any further
        // mark while all six remain set triggers it again.
        if (mDataRequestFinishMap.size == DataType.values().size) {
            mView?.onOverViewDataChanged()
        }
    }

    private fun resetDataRequestFinishState(dataType: DataType) {
        // Removing the key rather than storing false keeps the size check in onOverViewDataChanged
        // accurate.
        mDataRequestFinishMap.remove(dataType)
    }

}
