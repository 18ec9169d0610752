/*
 * Fetches two activity period lists, Tb and Xhs, through the Retrofit helper, reformats each
 * entry's dates and label, and caches them in this singleton. loadData must run, and its requests
 * must succeed, before generateDateList can offer those activities; until then, or after a
 * failure, each cache keeps its previous contents. generateDateList builds the date filter groups
 * from flags, a caller-supplied recent list and the caches. destroy calls dispose on the RxManager
 * that collects both subscriptions.
 */
package com.talravel.aidata.mvp.zxh.base.model

import com.talravel.aidata.App
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.common.utils.RxManager
import com.talravel.aidata.mvp.zxh.base.impl.IZxhDataSource
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import com.talravel.aidata.widget.EmptyView

object ZxhTimeDataSource : IZxhDataSource {

    private val mRetrofitHelper = App.instance.mApiComponent.getRetrofitHelper()
    private val mRxManager = RxManager()
    private val mHostView = EmptyView()
    /**
     * Replaced only when a request succeeds with a non-null result; read by generateDateList.
     */
    private val mTbActivityList: MutableList<ZxhActivityModel> = mutableListOf()
    private val mZxhActivityList: MutableList<ZxhActivityModel> = mutableListOf()


    /**
     * Starts both requests without waiting, so either may finish first.
     */
    fun loadData() {
        loadTbActivityTime()
        loadXhsActivityTime()
    }

    private fun loadTbActivityTime() {
        val disposable = mRetrofitHelper.getZxhTbActivityList()
            .retry(1)
            .map {
                // Edits entries in place before the subscriber runs, so cached items arrive
                // already formatted.
                it.result?.forEach {
                    it.startTime = DateUtils.formatToYMD(it.startTime)
                    it.endTime = DateUtils.formatToYMD(it.endTime)
                    // Builds the label from the times rewritten just above, so formatMD receives
                    // formatToYMD output and the order of these assignments matters.
                    it.activityName =
                        "${it.activityName}(${DateUtils.formatMD(it.startTime)}-${DateUtils.formatMD(
                            it.endTime
                        )})"
                }
                return@map it
            }
            .compose(rxSchedulerHelper())
            .subscribeWith(object :
                BaseSubscriber<BaseListResponse<ZxhActivityModel>>(mHostView) {
                override fun onSuccess(t: BaseListResponse<ZxhActivityModel>) {
                    t.result?.let {
                        mTbActivityList.clear()
                        // Clears, then stores the response in reverse of the server's order.
                        mTbActivityList.addAll(it.reversed())
                    }
                }

                // An error after the one retry is swallowed, and the old cache stays.
                override fun onError(e: Throwable) {
                }
            })
        mRxManager.add(disposable)
    }

    private fun loadXhsActivityTime() {
        // retry(2) resubscribes up to twice after an error, once more than the Tb request.
        val disposable = mRetrofitHelper.getZxgXhsActivityList()
            .retry(2)
            .map {
                it.result?.forEach {
                    it.startTime = DateUtils.formatToYMD(it.startTime)
                    it.endTime = DateUtils.formatToYMD(it.endTime)
                    // Example: year 2023 gives the prefix 2023年; a name already starting with it
                    // keeps its text, any other name gets it prepended, and both get the date
                    // range appended.
                    val defaultYear = "${it.year}年"
                    //如果name已以年份开头，就不再拼装年份
                    if (it.activityName?.startsWith(defaultYear, false) == true) {
                        it.activityName =
                            "${it.activityName}(${DateUtils.formatMD(
                                it.startTime
                            )}-${DateUtils.formatMD(it.endTime)})"
                    } else {
                        it.activityName =
                            "${it.year}年${it.activityName}(${DateUtils.formatMD(it.startTime)}-${DateUtils.formatMD(
                                it.endTime
                            )})"
                    }
                }
                return@map it
            }
            .compose(rxSchedulerHelper())
            .subscribeWith(object :
                BaseSubscriber<BaseListResponse<ZxhActivityModel>>(mHostView) {
                override fun onSuccess(t: BaseListResponse<ZxhActivityModel>) {
                    t.result?.let {
                        mZxhActivityList.clear()
                        mZxhActivityList.addAll(it.reversed())
                    }
                }

                override fun onError(e: Throwable) {
                }
            })
        mRxManager.add(disposable)
    }

    fun destroy() {
        mRxManager.dispose()
    }

    /**
     * mutableMapOf keeps insertion order, so the groups come out as 不限, 近期, 按发布后, 小红书大促, 淘宝大促,
     * each one only when enabled.
     */
    fun generateDateList(
        recentGenerate: () -> List<DateBean> = { emptyList() },
        isSupportUnLimit: Boolean = false, isSupportAfterPublishTime: Boolean = false,
        isSupportTbActivityTime: Boolean = false,
        isSupportXhsActivityTime: Boolean = false
    ): MutableMap<String, List<DateBean>> {
        val map: MutableMap<String, List<DateBean>> = mutableMapOf()
        if (isSupportUnLimit) {
            map["不限"] = emptyList()
        }
        // The recent group appears only when the supplier returns items; the default supplier
        // returns none.
        val list = recentGenerate()
        if (list.isNotEmpty()) {
            map["近期"] = list
        }
        if (isSupportAfterPublishTime) {
            // The day count comes from stripping 天 and parsing, so 15天 gives 15.
            map["按发布后"] = listOf("1天", "7天", "15天", "30天").map {
                DateBean(title = it, day = it.replace("天", "").toIntOrNull())
            }
        }
        // Added whenever the flag is set, even while the cache is still empty; null fields become
        // empty strings.
        if (isSupportXhsActivityTime) {
            map["小红书大促"] = mZxhActivityList.map {
                DateBean(
                    it.startTime ?: "",
                    it.endTime ?: "",
                    it.activityName ?: ""
                )
            }
        }
        if (isSupportTbActivityTime) {
            map["淘宝大促"] = mTbActivityList.map {
                DateBean(
                    it.startTime ?: "",
                    it.endTime ?: "",
                    it.activityName ?: ""
                )
            }
        }
        return map
    }
}
