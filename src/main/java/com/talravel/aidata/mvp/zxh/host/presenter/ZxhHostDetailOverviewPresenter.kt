/*
 * Loads the sections of a host detail overview screen for one date range and hands each result to
 * the view. Each getter first checks a map keyed by the range's desc (plus the sort type for the
 * cooperation lists). On a hit it replays the cached data; otherwise it posts a JSON body through
 * mRetrofit and caches the response. Every getter ends in onOverViewDataChanged, which records
 * which sections are done. That method also derives two combined sections, and it tells the view
 * once a flag exists for every DataType. The data trend takes two chained requests, and it only
 * counts as cached after the fans figures have been merged in.
 */
package com.talravel.aidata.mvp.zxh.host.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zxh.base.support.DateFormatter
import com.talravel.aidata.mvp.zxh.brand.model.ZxhCoopAnalyzeBean
import com.talravel.aidata.mvp.zxh.host.impl.ZxhHostDetailOverviewContract
import com.talravel.aidata.mvp.zxh.host.model.ZxhHostDataTrendBean
import com.talravel.aidata.mvp.zxh.host.model.ZxhHostDataTrendTotalBean
import com.talravel.aidata.mvp.zxh.host.model.ZxhHostFansDataTrendBean
import com.talravel.aidata.mvp.zxh.host.model.ZxhHostSummaryBean
import com.talravel.aidata.mvp.zxh.note.model.ZxhBaseNoteBean
import com.talravel.aidata.mvp.zxh.note.model.ZxhWordsDistributionBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject
import okhttp3.RequestBody

/**
 * Injected with the network helper. mView comes from RxPresenter and may be null, so every view
 * call goes through ?. and a detached view just drops the result.
 */
class ZxhHostDetailOverviewPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) : RxPresenter<ZxhHostDetailOverviewContract.View>(),
    ZxhHostDetailOverviewContract.Presenter<ZxhHostDetailOverviewContract.View> {
    companion object {
        /**
         * Nine sections tracked in mDataRequestFinishMap. BRIGHT_SPOT and KEYWORDS are never
         * passed to onOverViewDataChanged directly; they are set only when both of their parts
         * have finished.
         */
        enum class DataType(val desc: String) {
            OVER_VIEW("达人概览"),
            DATA_TREND("数据走势"),
            BRIGHT_SPOT("达人亮点"),
            BEST_NOTES("最佳笔记"),
            COOP_CATEGORY_ANALYZE("合作品类分析"),
            COOP_BRAND_ANALYZE("合作品牌分析"),
            TOPIC("话题"),
            KEYWORDS("关键词分析"),
            HOT_WORDS("热词")
        }
    }

    /**
     * Sent as xhsUserId in every request, so it must be set before any getter runs. The caches are
     * not keyed by it.
     */
    var mHostId: String = ""
    /**
     * Holds only true values, so its size is the number of finished sections. A section's key is
     * removed when its request starts and put back when its result arrives.
     */
    private val mDataRequestFinishMap = mutableMapOf<DataType, Boolean>()
    internal val mDataProfileMap = mutableMapOf<String, ZxhHostSummaryBean?>()
    internal val mDataTrendMap = mutableMapOf<String, MutableList<ZxhHostDataTrendBean>>()
    /**
     * Range descs whose trend list already carries the fans figures. A trend cached without this
     * mark is fetched again in full.
     */
    private val mFansMergedDates = mutableSetOf<String>()
    internal val mDataNoteNumMap = mutableMapOf<String, String?>()
    internal val mBestNotesMap = mutableMapOf<String, MutableList<ZxhBaseNoteBean>>()
    internal val mCoopBrandMap = mutableMapOf<String, MutableList<ZxhCoopAnalyzeBean>>()
    internal val mCoopCateMap = mutableMapOf<String, MutableList<ZxhCoopAnalyzeBean>>()
    internal val mWordsMap = mutableMapOf<String, MutableList<ZxhWordsDistributionBean>>()
    internal val mTopicMap = mutableMapOf<String, MutableList<ZxhCoopAnalyzeBean>>()
    /**
     * The cache is used only if both requests of the chain finished for this range. If the fans
     * request never succeeded, both requests are sent again.
     */
    override fun getZxhDataTrend(date: DateBean, type: String) {
        if (mDataTrendMap.containsKey(date.desc) && mFansMergedDates.contains(date.desc)) {
            mView?.onShowDataTrend(mDataTrendMap[date.desc] ?: mutableListOf())
            mView?.onShowTrendNum(mDataNoteNumMap[date.desc] ?: "0")
            onOverViewDataChanged(DataType.DATA_TREND)
            return
        }
        // Clearing the flag holds back the overview callback until getZxhFansDataTrend marks
        // DATA_TREND done.
        resetDataRequestFinishState(DataType.DATA_TREND)
        val param = mutableMapOf<String, Any>()
        param["xhsUserId"] = mHostId
        param["startDate"] = date.startDate
        param["endDate"] = date.endDate
        param["minPublishTime"] = date.startDate
        param["maxPublishTime"] = date.endDate
        val json = GsonUtil.mGson.toJson(param)
        val body = NetworkUtils.buildJsonMediaType(json)
        val disposable = mRetrofit.getZxhHostDataTrend(body)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<ZxhHostDataTrendTotalBean>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<ZxhHostDataTrendTotalBean>) {
                    val list = mutableListOf<ZxhHostDataTrendBean>()
                    // A null result or null dailyList leaves an empty list, which is still cached.
                    mData.result?.dailyList?.let { list.addAll(it) }
                    mDataTrendMap[date.desc] = list
                    mDataNoteNumMap[date.desc] = mData.result?.totalData?.noteNum ?: "0"
                    // The note count is shown as soon as the first response arrives. The trend
                    // chart waits for the fans merge started on the next line.
                    mView?.onShowTrendNum(mDataNoteNumMap[date.desc] ?: "0")
                    getZxhFansDataTrend(date)
                }
            })
        addSubscribe(disposable)
    }

    /**
     * Second step of the trend chain, started only from getZxhDataTrend's success. It fills
     * fansNum into the list already cached under the same range desc.
     */
    internal fun getZxhFansDataTrend(date: DateBean) {
        val param = mutableMapOf<String, Any>()
        param["xhsUserId"] = mHostId
        param["startDate"] = date.startDate
        param["endDate"] = date.endDate
        param["minPublishTime"] = date.startDate
        param["maxPublishTime"] = date.endDate

        val json = GsonUtil.mGson.toJson(param)
        val body = NetworkUtils.buildJsonMediaType(json)
        mRetrofit.getZxhFansNumTrend(body)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseListResponse<ZxhHostFansDataTrendBean>>(mView, true) {
                override fun onSuccess(mData: BaseListResponse<ZxhHostFansDataTrendBean>) {
                    val fansTrendList: MutableList<ZxhHostFansDataTrendBean>? = mData.result
                    // When no trend list is cached for this range, a fresh empty list is stored
                    // and nothing is merged.
                    val list: MutableList<ZxhHostDataTrendBean> = mDataTrendMap[date.desc] ?: mutableListOf()
                    if (list.isEmpty()) {
                        mDataTrendMap[date.desc] = list
                    } else {
                        // The merge changes the cached beans in place, matched by equal date.
                        // Example: trend days d1 and d2 with fans rows only for d2 at increment
                        // "5" leaves d1 untouched and sets d2's fansNum to "5". A null increment
                        // gives "0".
                        list.forEach {
                            if (fansTrendList?.any { i -> i.date == it.date } == true) {
                                val value = fansTrendList.first { first -> first.date == it.date }.fansNumIncrement
                                it.fansNum = value ?: "0"
                            }
                        }
                        mDataTrendMap[date.desc] = list
                    }
                    // Marking the range as merged here makes the next getZxhDataTrend call for it
                    // a cache hit.
                    mFansMergedDates.add(date.desc)
                    mView?.onShowDataTrend(list)
                    onOverViewDataChanged(DataType.DATA_TREND)

                }
            }).apply { addSubscribe(this) }
    }

    /**
     * A topic request also clears KEYWORDS, because that flag is derived from both TOPIC and
     * HOT_WORDS finishing.
     */
    override fun getTopic(date: DateBean) {
        if (mTopicMap.containsKey(date.desc)) {
            val list = mTopicMap[date.desc] ?: mutableListOf()
            mView?.onGetTopic(list)
            onOverViewDataChanged(DataType.TOPIC)
            return
        }
        resetDataRequestFinishState(DataType.TOPIC)
        resetDataRequestFinishState(DataType.KEYWORDS)

        val param: MutableMap<String, Any> = mutableMapOf()
        param["xhsUserId"] = mHostId
        // metricDate comes from DateFormatter applied to the range desc. The publish-time bounds
        // come from the range itself.
        param["metricDate"] = DateFormatter.getDate(date.desc)
        param["minPublishTime"] = date.startDate
        param["maxPublishTime"] = date.endDate

        val json: String = GsonUtil.mGson.toJson(param)
        val body: RequestBody = NetworkUtils.buildJsonMediaType(json)
        val disposable = mRetrofit.getZxhHostDetailTopic(body)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseListResponse<ZxhCoopAnalyzeBean>>(mView, true) {
                override fun onSuccess(mData: BaseListResponse<ZxhCoopAnalyzeBean>) {
                    val list = mutableListOf<ZxhCoopAnalyzeBean>()
                    // Keeps at most the first five topics and appends "次" to each value, so "12"
                    // becomes "12次". The cache stores the suffixed beans, so a cache hit does not
                    // add the suffix again.
                    mData.result?.take(5)?.apply { forEach { it.value += "次" } }?.let { list.addAll(it) }
                    mTopicMap[date.desc] = list
                    mView?.onGetTopic(list)
                    onOverViewDataChanged(DataType.TOPIC)
                }
            })
        addSubscribe(disposable)
    }

    /**
     * A failed response is cached as null too. Because containsKey is then true, later calls for
     * that range replay null and do not request again.
     */
    override fun getDataProfile(date: DateBean) {
        if (mDataProfileMap.containsKey(date.desc)) {
            mView?.onGetDataProfile(mDataProfileMap[date.desc])
            onOverViewDataChanged(DataType.OVER_VIEW)
            return
        }
        resetDataRequestFinishState(DataType.OVER_VIEW)
        val param = HashMap<String, Any>()
        param["xhsUserId"] = mHostId
        param["metricDate"] = DateFormatter.getDate(date.desc)
        val json = GsonUtil.mGson.toJson(param)
        val body = NetworkUtils.buildJsonMediaType(json)
        mRetrofit.getZxhHostSummaryInfo(body)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<ZxhHostSummaryBean>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<ZxhHostSummaryBean>) {
                    // The view gets the result before it is cached on success, but after it is
                    // cached on failure. In both cases OVER_VIEW is marked done, so a server-side
                    // failure still counts toward the overview.
                    if (mData.success == true) {
                        mView?.onGetDataProfile(mData.result)
                        mDataProfileMap[date.desc] = mData.result
                    } else {
                        mDataProfileMap[date.desc] = null
                        mView?.onGetDataProfile(null)
                        mView?.showError(mData.errorDesc)
                    }
                    onOverViewDataChanged(DataType.OVER_VIEW)

                }
            }).apply { addSubscribe(this) }
    }

    override fun getZxhBestNotes(date: DateBean) {
        if (mBestNotesMap.containsKey(date.desc)) {
            mView?.onShowBestNotes(mBestNotesMap[date.desc] ?: mutableListOf())
            onOverViewDataChanged(DataType.BEST_NOTES)
            return
        }
        resetDataRequestFinishState(DataType.BEST_NOTES)
        val param = mutableMapOf<String, Any>()
        param["xhsUserId"] = mHostId
        param["minPublishTime"] = date.startDate
        param["maxPublishTime"] = date.endDate
        // The server is asked for six notes, and the list is cached and shown as returned.
        param["limit"] = 6
        val json = GsonUtil.mGson.toJson(param)
        val body = NetworkUtils.buildJsonMediaType(json)
        val disposable = mRetrofit.getZxhBestNotesList(body)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseListResponse<ZxhBaseNoteBean>>(mView, true) {
                override fun onSuccess(mData: BaseListResponse<ZxhBaseNoteBean>) {
                    val list = mutableListOf<ZxhBaseNoteBean>()
                    mData.result?.let { list.addAll(it) }
                    mBestNotesMap[date.desc] = list
                    mView?.onShowBestNotes(list)
                    onOverViewDataChanged(DataType.BEST_NOTES)
                }
            })
        addSubscribe(disposable)
    }

    /**
     * The cache key joins the range desc and type, because type changes metricField. "效果最好" asks
     * for aggInteractionNum and any other value asks for aggNoteNum. Each type is cached
     * separately.
     */
    override fun getZxhCoopCategoryAnalyze(date: DateBean, type: String) {
        if (mCoopCateMap.containsKey(date.desc + type)) {
            mView?.onShowCoopCategoryAnalyze(mCoopCateMap[date.desc + type] ?: mutableListOf())
            onOverViewDataChanged(DataType.COOP_CATEGORY_ANALYZE)
            return
        }
        // BRIGHT_SPOT is cleared as well. It becomes true again only once both cooperation
        // sections finish.
        resetDataRequestFinishState(DataType.BRIGHT_SPOT)
        resetDataRequestFinishState(DataType.COOP_CATEGORY_ANALYZE)
        val param = mutableMapOf<String, Any>()
        param["xhsUserId"] = mHostId
        param["minPublishTime"] = date.startDate
        param["maxPublishTime"] = date.endDate
        param["metricDate"] = DateFormatter.getDate(date.desc)
        param["metricField"] = if (type == "效果最好") "aggInteractionNum" else "aggNoteNum"
        val json = GsonUtil.mGson.toJson(param)
        val body = NetworkUtils.buildJsonMediaType(json)
        val disposable = mRetrofit.getZxhCoopCategoryAnalyze(body)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseListResponse<ZxhCoopAnalyzeBean>>(mView, true) {
                override fun onSuccess(mData: BaseListResponse<ZxhCoopAnalyzeBean>) {
                    val list = mutableListOf<ZxhCoopAnalyzeBean>()
                    // Only the first five categories are kept.
                    mData.result?.let { list.addAll(it.take(5)) }
                    mCoopCateMap[date.desc + type] = list
                    mView?.onShowCoopCategoryAnalyze(list)
                    onOverViewDataChanged(DataType.COOP_CATEGORY_ANALYZE)
                }
            })
        addSubscribe(disposable)
    }

    /**
     * Same caching, metricField choice and BRIGHT_SPOT handling as getZxhCoopCategoryAnalyze,
     * applied to brands.
     */
    override fun getZxhCoopBrandAnalyze(date: DateBean, type: String) {
        if (mCoopBrandMap.containsKey(date.desc + type)) {
            mView?.onShowCoopBrandAnalyze(mCoopBrandMap[date.desc + type] ?: mutableListOf())
            onOverViewDataChanged(DataType.COOP_BRAND_ANALYZE)
            return
        }
        resetDataRequestFinishState(DataType.BRIGHT_SPOT)
        resetDataRequestFinishState(DataType.COOP_BRAND_ANALYZE)
        val param = mutableMapOf<String, Any>()
        param["xhsUserId"] = mHostId
        param["metricDate"] = DateFormatter.getDate(date.desc)
        param["minPublishTime"] = date.startDate
        param["maxPublishTime"] = date.endDate
        param["metricField"] = if (type == "效果最好") "aggInteractionNum" else "aggNoteNum"
        val json = GsonUtil.mGson.toJson(param)
        val body = NetworkUtils.buildJsonMediaType(json)
        mRetrofit.getZxhCoopBrandAnalyze(body)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseListResponse<ZxhCoopAnalyzeBean>>(mView, true) {
                override fun onSuccess(mData: BaseListResponse<ZxhCoopAnalyzeBean>) {
                    val list = mutableListOf<ZxhCoopAnalyzeBean>()
                    // For the top five brands, keyName is copied into key before caching and
                    // display.
                    mData.result?.take(5)?.apply { forEach { it.key = it.keyName } }?.let { list.addAll(it) }
                    mCoopBrandMap[date.desc + type] = list
                    mView?.onShowCoopBrandAnalyze(list)
                    onOverViewDataChanged(DataType.COOP_BRAND_ANALYZE)
                }
            })
            .apply { addSubscribe(this) }
    }

    /**
     * Clears HOT_WORDS and KEYWORDS, the second because it depends on this section together with
     * TOPIC.
     */
    override fun getZxhHostDetailNoteKeywordDistribution(date: DateBean) {
        if (mWordsMap.containsKey(date.desc)) {
            mView?.onGetHotWordSuc(mWordsMap[date.desc] ?: mutableListOf())
            onOverViewDataChanged(DataType.HOT_WORDS)
            return
        }
        resetDataRequestFinishState(DataType.HOT_WORDS)
        resetDataRequestFinishState(DataType.KEYWORDS)
        val param = mutableMapOf<String, Any>()
        param["xhsUserId"] = mHostId
        param["metricDate"] = DateFormatter.getDate(date.desc)
        val json = GsonUtil.mGson.toJson(param)
        val body = NetworkUtils.buildJsonMediaType(json)
        val disposable = mRetrofit.getZxhHostDetailNoteKeywordDistribution(body)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseListResponse<ZxhWordsDistributionBean>>(mView, true) {
                override fun onSuccess(mData: BaseListResponse<ZxhWordsDistributionBean>) {
                    // A null result is shown and cached as an empty list, so an empty response
                    // still counts as finished.
                    mView?.onGetHotWordSuc(mData.result ?: mutableListOf())
                    mWordsMap[date.desc] = mData.result ?: mutableListOf()
                    onOverViewDataChanged(DataType.HOT_WORDS)
                }

                // Errors are ignored here. HOT_WORDS then stays unset, and KEYWORDS cannot become
                // true until a later call for some range succeeds.
                override fun onError(e: Throwable) {
                    // do nothing
                }
            })
        addSubscribe(disposable)
    }

    /**
     * Records one section as done and derives the combined flags. BRIGHT_SPOT needs both
     * cooperation sections, and KEYWORDS needs TOPIC and HOT_WORDS; whichever arrives second sets
     * the combined flag. Example: brand finishes while the category flag is absent, so nothing is
     * derived; when category then finishes, it sees brand true and sets BRIGHT_SPOT.
     */
    internal fun onOverViewDataChanged(dataType: DataType) {
        mDataRequestFinishMap[dataType] = true
        if ((dataType == DataType.COOP_BRAND_ANALYZE && mDataRequestFinishMap[DataType.COOP_CATEGORY_ANALYZE] == true) || (dataType == DataType.COOP_CATEGORY_ANALYZE && mDataRequestFinishMap[DataType.COOP_BRAND_ANALYZE] == true)) {
            mDataRequestFinishMap[DataType.BRIGHT_SPOT] = true
        }
        if ((dataType == DataType.HOT_WORDS && mDataRequestFinishMap[DataType.TOPIC] == true) || (dataType == DataType.TOPIC && mDataRequestFinishMap[DataType.HOT_WORDS] == true)) {
            mDataRequestFinishMap[DataType.KEYWORDS] = true
        }

        // A full map means all nine flags are present. Nothing else clears the map, so once every
        // section is done, each later cache hit that leaves the map full calls the view again.
        if (mDataRequestFinishMap.size == DataType.values().size) {
            mView?.onOverViewDataChanged()
        }
    }

    /**
     * Only removes the flag; cached data for any range is kept.
     */
    private fun resetDataRequestFinishState(dataType: DataType) {
        mDataRequestFinishMap.remove(dataType)
    }
}
