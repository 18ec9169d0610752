/*
 * Supplies option data for the runway-style filter panel. Category requests go to the inherited
 * category loader, and every other item type falls through to the base designer fetcher.
 */
package com.talravel.aidata.mvp.zhikuan.design.view.fragment.filter.runway

import com.talravel.aidata.mvp.zhikuan.design.view.fragment.filter.BaseDesignDataFetcher
import com.talravel.filter_ease.core.model.FilterEntity
import io.reactivex.disposables.Disposable

/**
 * 款式设计 - 走秀款式 数据抓取器
 */
class DesignRunwayDataFetcher : BaseDesignDataFetcher() {
    override fun getData(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>
    ): Disposable? {
        return when(affectedItem.itemType_2) {
            "ZhiKuan_item_category" -> getCategoryList(updateItems, affectedItem)
            else -> super.getData(updateItems, affectedItem)
        }
    }

}
