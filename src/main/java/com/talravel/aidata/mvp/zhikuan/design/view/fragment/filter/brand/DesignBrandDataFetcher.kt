/*
 * Extends the design fetcher with category loading. The category item returns getCategoryList's
 * Disposable directly and skips the parent chain, while other items go to BaseDesignDataFetcher
 * for gender and publish-time handling.
 */
package com.talravel.aidata.mvp.zhikuan.design.view.fragment.filter.brand

import com.talravel.aidata.mvp.zhikuan.design.view.fragment.filter.BaseDesignDataFetcher
import com.talravel.filter_ease.core.model.FilterEntity
import io.reactivex.disposables.Disposable

class DesignBrandDataFetcher : BaseDesignDataFetcher() {
    override fun getData(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>
    ): Disposable? {
        when (affectedItem.itemType_2) {
            "ZhiKuan_item_category" -> {
                return getCategoryList(updateItems, affectedItem)
            }
        }
        return super.getData(updateItems, affectedItem)
    }
}
