/*
 * Supplies fixed, locally built option lists for two items of the real-time goods filter, so no
 * request is made for them. Each label serves as both the child's title and its value, and the
 * params converter later matches those labels by exact text.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.tiktok.host.register.realtime

import com.talravel.aidata.widget.filter.base.TiktokBaseDataFetcher
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity

import io.reactivex.disposables.Disposable

/**
 * 直播间监控-直播主播-实时商品
 */
class MonitorTiktokHostRealTimeGoodsDataFetcher : TiktokBaseDataFetcher() {

    override fun setOffLineData(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>
    ): Disposable? {
        if (affectedItem.itemType_2 == "TikTok_HAS_OFFICIAL_BRAND") {
            mView?.onGetFilterItemDataSuccess(
                affectedItem,
                listOf<String>("不限", "只看品牌官方", "不看品牌官方").map { FilterChildItem(it, it) }
            )
        } else if (affectedItem.itemType_2 == "TikTok_REAL_TIME_GOODS") {
            mView?.onGetFilterItemDataSuccess(
                affectedItem,
                listOf<String>("不限", "仅看实时商品", "仅看已下播商品").map { FilterChildItem(it, it) }
            )
        }
        // Null is returned because no asynchronous work is started here, and items of any other
        // type get no callback from this method.
        return null
    }

}
