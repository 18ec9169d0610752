/*
 * Loads the note-analysis sections of a blogger page from the server and pushes each result to the
 * bound view. Each load method builds a JSON body from mBloggerId and its own pair of time-window
 * fields, which the caller sets first. It sends the body through the injected RetrofitHelper on
 * the schedulers from rxSchedulerHelper and registers the subscription with addSubscribe. On
 * success the response is reshaped where needed and shown, then finishLoadData ends the loading
 * state. The trend response is cached in mXhsNoteDataTrend so the chart can be rebuilt for another
 * rank or data type without a new request.
 */
package com.talravel.aidata.mvp.zhikuan.blogger.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zhikuan.blogger.impl.BloggerNoteAnalyzeContract
import com.talravel.aidata.mvp.zhikuan.blogger.model.BloggerDataTrend
import com.talravel.aidata.mvp.zhikuan.blogger.model.XhsBestNote
import com.talravel.aidata.mvp.zhikuan.blogger.model.XhsLikeCollectRatioBean
import com.talravel.aidata.mvp.zhikuan.blogger.model.XhsNoteBasicDataBean
import com.talravel.aidata.mvp.zhikuan.blogger.model.XhsNoteDataTrend
import com.talravel.aidata.mvp.zhikuan.blogger.model.XhsNoteHot
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class BloggerNoteAnalyzePresenter @Inject constructor(
    private val mRetrofit: RetrofitHelper
) : RxPresenter<BloggerNoteAnalyzeContract.View>(),
    BloggerNoteAnalyzeContract.Presenter<BloggerNoteAnalyzeContract.View> {

    /**
     * Blogger whose notes are queried; every load method sends it as bloggerId, so it must be set
     * before any of them runs.
     */
    var mBloggerId: String = ""

    /**
     * Sent as type only by loadNoteAnalyzeBasicData; it may stay null, and the key is still put
     * into the map.
     */
    var mPromotionType: String? = null

    /**
     * Time window for the basic-data request; each section below keeps its own start/end pair, so
     * the sections can cover different ranges.
     */
    var mDataIndicatorBloggerTimeStart: String = ""
    var mDataIndicatorBloggerTimeEnd: String = ""

    var mDataTrendBloggerTimeStart: String = ""
    var mDataTrendBloggerTimeEnd: String = ""
    /**
     * Last trend response, read by getDataTrendFromCache; it is null while a trend request is
     * pending and stays null if that request fails.
     */
    var mXhsNoteDataTrend: XhsNoteDataTrend? = null

    var mHotNoteBloggerTimeStart: String = ""
    var mHotNoteBloggerTimeEnd: String = ""

    var mLikeCollectRatioBloggerTimeStart: String = ""
    var mLikeCollectRatioBloggerTimeEnd: String = ""

    var mBestNoteBloggerTimeStart: String = ""
    /**
     * End of the best-note window, paired with mBestNoteBloggerTimeStart and read only by
     * loadBestNote.
     */
    var mBestNoteRatioBloggerTimeEnd: String = ""

    /**
     * 笔记-数据指标：基本数据
     */
    override fun loadNoteAnalyzeBasicData(isShowLoading: Boolean) {
        // Same pattern as every loader: the map is serialized with the shared Gson instance and
        // wrapped as a JSON request body.
        val params: MutableMap<String, String?> = HashMap(5)
        params["bloggerId"] = mBloggerId
        params["type"] = mPromotionType

        params["blogTimeStart"] = mDataIndicatorBloggerTimeStart
        params["blogTimeEnd"] = mDataIndicatorBloggerTimeEnd

        val toJson = GsonUtil.mGson.toJson(params)
        val body = NetworkUtils.buildJsonMediaType(toJson)

        addSubscribe(
            mRetrofit.getXhsNoteAnalyzeBasicData(body)
                .compose(rxSchedulerHelper())
                .subscribeWith(object :
                    BaseSubscriber<BaseResponse<XhsNoteBasicDataBean?>>(
                        mView,
                        isShowLoading
                    ) {
                    override fun onSuccess(mData: BaseResponse<XhsNoteBasicDataBean?>) {
                        // Needs both a true success flag and a non-null result; a success without
                        // data goes down the failure branch.
                        if (mData.success == true && mData.result != null) {
                            this@BloggerNoteAnalyzePresenter.mView?.showNoteAnalyzeBasicData(
                                mData.result!!
                            )
                            mView?.finishLoadData()
                        } else {
                            // Passes the failure to the subscriber's error handling, with the
                            // server's errorDesc as the exception message.
                            this.onError(Exception(mData.errorDesc))
                        }
                    }

                    // Override of the subscriber's no-argument error hook; it ends the view's
                    // loading state, as the success branch does.
                    override fun onError() {
                        mView?.finishLoadData()
                    }
                })
        )
    }

    /**
     * 笔记-数据指标：数据趋势
     */
    override fun loadNoteDataTrend(rankType: Int, dataType: Int, isShowLoading: Boolean) {
        // Cleared before the request, so a getDataTrendFromCache call made while the request is in
        // flight, or after it fails, builds an empty chart instead of one from an earlier window.
        mXhsNoteDataTrend = null

        val params = HashMap<String, String?>(5)
        params["bloggerId"] = mBloggerId
        params["blogTimeStart"] = mDataTrendBloggerTimeStart
        params["blogTimeEnd"] = mDataTrendBloggerTimeEnd

        val toJson = GsonUtil.mGson.toJson(params)
        val body = NetworkUtils.buildJsonMediaType(toJson)

        addSubscribe(
            mRetrofit.getXhsNoteAnalyzeDataTrend(body)
                .compose(rxSchedulerHelper())
                .subscribeWith(object :
                    BaseSubscriber<BaseResponse<XhsNoteDataTrend?>>(
                        mView,
                        isShowLoading
                    ) {
                    override fun onSuccess(mData: BaseResponse<XhsNoteDataTrend?>) {
                        if (mData.success == true && mData.result != null) {
                            // Stored first because getDataTrendFromCache reads only this field,
                            // not the response.
                            this@BloggerNoteAnalyzePresenter.mXhsNoteDataTrend = mData.result!!
                            this@BloggerNoteAnalyzePresenter.getDataTrendFromCache(
                                rankType,
                                dataType
                            )
                            mView?.finishLoadData()
                        } else {
                            this.onError(Exception(mData.errorDesc))
                        }
                    }

                    override fun onError() {
                        mView?.finishLoadData()
                    }
                })
        )
    }

    /**
     * Builds chart points from the cache. dataType picks the like, collect or comment day list.
     * rankType picks the cumulative countNum for RANK_TOTAL and incrementNum for any other value.
     * For example, a day with countNum 120 and incrementNum 8 gives 120 under RANK_TOTAL and 8
     * otherwise. An unknown dataType, a null list or an empty cache yields an empty list, which is
     * still sent to the view.
     */
    override fun getDataTrendFromCache(rankType: Int, dataType: Int) {
        val trendList: MutableList<BloggerDataTrend> = mutableListOf<BloggerDataTrend>().apply {
            mXhsNoteDataTrend?.apply {

                val dayTrendList = when (dataType) {
                    BloggerDataTrend.TYPE_LIKE -> this.likeDayTrendList
                    BloggerDataTrend.TYPE_COLLECT -> this.collectDayTrendList
                    BloggerDataTrend.TYPE_COMMENT -> this.commentDayTrendList
                    else -> null
                }

                dayTrendList?.forEach { info ->
                    val value = when (rankType) {
                        BloggerDataTrend.RANK_TOTAL -> info.countNum
                        else -> info.incrementNum
                    }
                    // A missing operateDate becomes an empty label, so every point still carries a
                    // date string.
                    add(BloggerDataTrend(info.operateDate ?: "", value))
                }
            }
        }

        // The view gets a new ArrayList copy rather than the list built above.
        mView?.showNoteDataTrend(ArrayList(trendList))
    }


    /**
     * 笔记-数据指标：热门笔记
     */
    override fun loadHotNotes(isShowLoading: Boolean) {
        // Hot notes use their own window fields, independent of the other sections.
        val params = HashMap<String, String?>(5)
        params["bloggerId"] = mBloggerId
        params["blogTimeStart"] = mHotNoteBloggerTimeStart
        params["blogTimeEnd"] = mHotNoteBloggerTimeEnd

        val toJson = GsonUtil.mGson.toJson(params)
        val body = NetworkUtils.buildJsonMediaType(toJson)

        addSubscribe(
            mRetrofit.getXhsNoteAnalyzeNoteHot(body)
                .compose(rxSchedulerHelper())
                .subscribeWith(object :
                    BaseSubscriber<BaseResponse<XhsNoteHot?>>(
                        mView,
                        isShowLoading
                    ) {
                    override fun onSuccess(mData: BaseResponse<XhsNoteHot?>) {
                        // Only the success flag is checked here; a null result or null resultList
                        // still shows an empty list.
                        if (mData.success == true) {
                            val noteHotList: MutableList<XhsNoteHot.Result> = mutableListOf()
                            mData.result?.resultList?.let { noteHotList.addAll(it) }

                            // Keeps at most the first five notes in server order; a shorter list
                            // passes through unchanged.
                            val noteHotTopFiveList: List<XhsNoteHot.Result> =
                                noteHotList.take(5)

                            this@BloggerNoteAnalyzePresenter.mView?.showHotNotes(noteHotTopFiveList)
                            mView?.finishLoadData()
                        } else {
                            this.onError(Exception(mData.errorDesc))
                        }
                    }

                    override fun onError() {
                        mView?.finishLoadData()
                    }
                })
        )
    }

    /**
     * 笔记-数据指标：点赞收藏数比例
     */
    override fun loadNoteLikeCollectRatio(isShowLoading: Boolean) {
        val params = HashMap<String, String?>(5)
        params["bloggerId"] = mBloggerId
        params["blogTimeStart"] = mLikeCollectRatioBloggerTimeStart
        params["blogTimeEnd"] = mLikeCollectRatioBloggerTimeEnd

        val toJson = GsonUtil.mGson.toJson(params)
        val body = NetworkUtils.buildJsonMediaType(toJson)

        addSubscribe(
            mRetrofit.getXhsNoteLikeCollectRatio(body)
                .compose(rxSchedulerHelper())
                .subscribeWith(object :
                    BaseSubscriber<BaseResponse<XhsLikeCollectRatioBean?>>(
                        mView,
                        isShowLoading
                    ) {
                    override fun onSuccess(mData: BaseResponse<XhsLikeCollectRatioBean?>) {
                        if (mData.success == true) {
                            val likeCollectRatioInfoList: MutableList<XhsLikeCollectRatioBean.RatioInfo> = mutableListOf()

                            // Entries with num of zero or less are dropped before totalling, so
                            // they get no share. For example, nums 3, 1 and 0 leave 3 and 1, total
                            // 4, giving percentages 0.75 and 0.25.
                            mData.result?.ratioInfoList?.let { list ->
                                val filteredList = list.filter { it.num > 0 }
                                val likeCollectRatioTotal = filteredList.sumOf { ratioInfo -> ratioInfo.num }

                                // A zero total leaves the list empty, which also avoids dividing
                                // by zero.
                                if (likeCollectRatioTotal != 0) {
                                    likeCollectRatioInfoList.addAll(filteredList)
                                    // percentage is written onto the response's own RatioInfo
                                    // objects as a fraction between 0 and 1.
                                    likeCollectRatioInfoList.forEach { info ->
                                        info.percentage = info.num / likeCollectRatioTotal.toDouble()
                                    }
                                    likeCollectRatioInfoList.let { mutableList ->
                                        if (mutableList.size > 1) {
                                            // Orders entries with the largest share first; the
                                            // size check skips sorting a single entry.
                                            mutableList.sortByDescending { info -> info.percentage }
                                        }
                                    }
                                }
                            }

                            this@BloggerNoteAnalyzePresenter.mView?.showLikeCollectRatio(
                                likeCollectRatioInfoList
                            )
                            mView?.finishLoadData()
                        } else {
                            this.onError(Exception(mData.errorDesc))
                        }
                    }

                    override fun onError() {
                        mView?.finishLoadData()
                    }
                })
        )
    }

    /**
     * 笔记-数据指标：小红书最佳笔记
     */
    override fun loadBestNote(isShowLoading: Boolean) {
        // Reads the best-note window, whose end field is named mBestNoteRatioBloggerTimeEnd.
        val params = HashMap<String, String?>(5)
        params["bloggerId"] = mBloggerId
        params["blogTimeStart"] = mBestNoteBloggerTimeStart
        params["blogTimeEnd"] = mBestNoteRatioBloggerTimeEnd

        val toJson = GsonUtil.mGson.toJson(params)
        val body = NetworkUtils.buildJsonMediaType(toJson)

        addSubscribe(
            mRetrofit.getXhsNoteBestNote(body)
                .compose(rxSchedulerHelper())
                .subscribeWith(object :
                    BaseSubscriber<BaseResponse<XhsBestNote?>>(
                        mView,
                        isShowLoading
                    ) {
                    override fun onSuccess(mData: BaseResponse<XhsBestNote?>) {
                        // Only the success flag is checked; the result is not required to be
                        // non-null.
                        if (mData.success == true) {

                            // The result is passed as is and may be null, so showBestNote must
                            // handle a missing best note.
                            this@BloggerNoteAnalyzePresenter.mView?.showBestNote(mData.result)
                            mView?.finishLoadData()
                        } else {
                            this.onError(Exception(mData.errorDesc))
                        }
                    }

                    // Same no-argument error hook as the other loaders; it only ends the loading
                    // state.
                    override fun onError() {
                        mView?.finishLoadData()
                    }
                })
        )
    }


}
