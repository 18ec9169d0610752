/*
 * Supplies option lists for the note tab's publish-time and statistics-time items and hands every
 * other item to the shop detail data fetcher. For either date item it builds grouped date options
 * synchronously with ZxhTimeDataSource.generateDateList. It wraps each group as a
 * FilterChildItemGroup whose key serves as both id and name, then pushes the result straight to
 * mView. No asynchronous work starts for these two items, so null is returned as the Disposable.
 * The two branches differ only in the first number passed to DateParseHelper.dateGenerate.
 */
package com.talravel.aidata.mvp.zxh.shop.view.fragment.filter.detail.note

import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.aidata.mvp.zxh.base.model.ZxhTimeDataSource
import com.talravel.aidata.mvp.zxh.shop.view.fragment.filter.detail.ZxhShopDetailDataFetcher
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import io.reactivex.disposables.Disposable

class ZxhShopDetailNoteDataFetcher: ZxhShopDetailDataFetcher() {
    override fun getData(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>
    ): Disposable? {
        // The branch is chosen by itemType_2; types not matched here get the Disposable returned
        // by super.getData.
        return when (affectedItem.itemType_2) {
            "zxh_item_publish_time" -> {
                // If mView is null, this list is still built but then discarded.
                val timeList = ZxhTimeDataSource.generateDateList(
                    {
                        DateParseHelper.dateGenerate(85, false, false)
                    },
                    true,
                    false,
                    false
                )

                // Each option keeps its source date entry as item, and the entry whose desc is
                // "自定义" is flagged as custom.
                mView?.onGetFilterItemDataSuccess(affectedItem, timeList.map { (key, value) ->
                    return@map FilterChildItemGroup(key, key, children = value.map {
                        FilterChildItem(
                            itemName = it.desc,
                            item = it,
                            isCustom = it.desc == "自定义"
                        )
                    })
                })
                // The options were delivered synchronously above, so there is nothing to dispose.
                null
            }
            "zxh_item_static_time" -> {
                val timeList = ZxhTimeDataSource.generateDateList(
                    {
                        // Same build as the publish-time branch; only the first argument to
                        // dateGenerate differs.
                        DateParseHelper.dateGenerate(21, false, false)
                    },
                    true,
                    false,
                    false
                )

                mView?.onGetFilterItemDataSuccess(affectedItem, timeList.map { (key, value) ->
                    return@map FilterChildItemGroup(key, key, children = value.map {
                        FilterChildItem(
                            itemName = it.desc,
                            item = it,
                            isCustom = it.desc == "自定义"
                        )
                    })
                })
                null
            }
            else -> super.getData(updateItems, affectedItem)
        }
    }
}
