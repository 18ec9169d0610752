/*
 * Supplies fixed option lists for the real-time live filter's status and fan-count items, then
 * passes every request on to the parent fetcher. Each fan-count option carries an InputNumberBean
 * with a lower and an upper bound, where null leaves that side open.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.tiktok.host.register.realtime

import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.tiktok.DouyinMonitorIndustryDataFetcher
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.InputNumberBean

import io.reactivex.disposables.Disposable

/**
 * 直播间监控-直播主播-实时直播
 */
class MonitorTiktokHostRealTimeLiveDataFetcher : DouyinMonitorIndustryDataFetcher() {

    /**
     * Overrides only to delegate, so all behaviour here comes from the parent.
     */
    override fun getData(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>
    ): Disposable? {
        return super.getData(updateItems, affectedItem)
    }

    override fun setOffLineData(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>
    ): Disposable? {
        if (affectedItem.itemType_2 == "TikTok_REAL_TIME_LIVE") {
            mView?.onGetFilterItemDataSuccess(
                affectedItem,
                listOf<String>("不限", "正在直播", "已下播").map { FilterChildItem(it, it) }
            )
        } else if (affectedItem.itemType_2 == "TikTok_interval_FANS_NUM") {
            mView?.onGetFilterItemDataSuccess(
                affectedItem,
                initFansNumData().map {
                    FilterChildItem(
                        it.title,
                        it,
                        isCustom = it.title == "自定义"
                    )
                })
        }
        // The parent's handling runs after the local lists for every item type, and its result is
        // what gets returned.
        return super.setOffLineData(updateItems, affectedItem)
    }

    /**
     * Bounds are raw fan counts, so 10万-50万 spans 100000 to 500000 and 不限 has both bounds null.
     */
    private fun initFansNumData(): ArrayList<InputNumberBean> {
        return arrayListOf(
            InputNumberBean("不限", null, null),
            InputNumberBean("10万以下", null, 100000L),
            InputNumberBean("10万-50万", 100000L, 500000L),
            InputNumberBean("50万-100万", 500000L, 1000000L),
            InputNumberBean("100万-500万", 1000000L, 5000000L),
            InputNumberBean("500万-1000万", 5000000L, 10000000L),
            InputNumberBean("1000万以上", 10000000L, null),
        )
    }
}
