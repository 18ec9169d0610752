/*
 * Supplies option data for the Ins design filter. Category items are loaded through
 * getCategoryList, and its Disposable is returned at once. Publish-time options are built locally
 * and pushed to the view, and every other item type goes to BaseDesignDataFetcher.
 */
package com.talravel.aidata.mvp.zhikuan.design.view.fragment.filter.ins

import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.aidata.mvp.zhikuan.design.view.fragment.filter.BaseDesignDataFetcher
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import io.reactivex.disposables.Disposable

open class DesignInsDataFetcher : BaseDesignDataFetcher() {

    override fun getData(updateItems: List<FilterEntity<*>>, affectedItem: FilterEntity<*>): Disposable? {

        when (affectedItem.itemType_2) {
            "ZhiKuan_item_category" -> {
                return getCategoryList(updateItems, affectedItem)
            }
            "ZhiKuan_item_publish_time" -> {
                // The generated date list ends with a custom entry. The entry whose desc equals
                // "自定义" is flagged isCustom, and every other entry is a fixed choice.
                val childItems = DateParseHelper.dateGenerate(
                    29,
                    addCustomAtLast = true
                ).map {
                    FilterChildItem(
                        item = it,
                        itemName = it.desc,
                        isCustom = it.desc == "自定义"
                    )
                }
                // Delivery happens synchronously and is skipped if mView is null. Control then
                // still falls through to super.getData, and its Disposable is what gets returned.
                mView?.onGetFilterItemDataSuccess(affectedItem, childItems)
            }
        }

        return super.getData(updateItems, affectedItem)
    }

}
