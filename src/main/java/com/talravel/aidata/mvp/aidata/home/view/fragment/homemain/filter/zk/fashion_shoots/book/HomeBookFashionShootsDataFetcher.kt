/*
 * Chooses how to load options for a filter item by its itemType_2 key. Column names and year-month
 * use inherited loaders, and other keys fall back to the base fetcher. The class is open, so
 * subclasses can add keys.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.fashion_shoots.book

import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseDataFetcher
import com.talravel.filter_ease.core.model.FilterEntity
import io.reactivex.disposables.Disposable

open class HomeBookFashionShootsDataFetcher : ZkBaseDataFetcher() {
    override fun getData(updateItems: List<FilterEntity<*>>, affectedItem: FilterEntity<*>): Disposable? {
        return when (affectedItem.itemType_2) {
            "ZhiKuan_item_column_name" -> {
                // Unlike year-month, the column-name loader is called without updateItems.
                getColumnNameList(affectedItem)
            }
            "ZhiKuan_item_year_month" -> {
                getYearMonthList(updateItems,affectedItem)
            }
            else -> {
                super.getData(updateItems, affectedItem)
            }
        }

    }

}
