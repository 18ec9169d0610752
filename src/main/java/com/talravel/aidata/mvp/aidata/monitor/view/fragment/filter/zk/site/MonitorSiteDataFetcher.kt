/*
 * Supplies option lists for the monitor site filter. Gender options come from the first category
 * level. Publish-time options come from 29 generated date ranges with a custom entry at the end.
 * Both lists are pushed straight to the view. Category requests return the base category fetch at
 * once.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.zk.site

import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity

import io.reactivex.disposables.Disposable

class MonitorSiteDataFetcher : BaseSiteDataFetcher() {

    override fun getData(updateItems: List<FilterEntity<*>>, affectedItem: FilterEntity<*>): Disposable? {
        when (affectedItem.itemType_2) {
            "ZhiKuan_item_gender" -> {
                val ageList = getCategoryFirstList("性别", true)
                mView?.onGetFilterItemDataSuccess(affectedItem, ageList)
            }
            "ZhiKuan_item_category" -> {
                return getCategoryList(updateItems, affectedItem)
            }
            "ZhiKuan_item_publish_time" -> {
                val dateList = DateParseHelper.dateGenerate(29, addCustomAtLast = true).map {
                    // Only the entry whose desc is "自定义" gets true as the last argument.
                    FilterChildItem(it.desc, it, false, it.desc == "自定义")
                }
                mView?.onGetFilterItemDataSuccess(affectedItem, dateList)
            }
        }
        // gender and publish time still go on to the base fetch
        return super.getData(updateItems, affectedItem)
    }
}
