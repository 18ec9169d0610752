/*
 * Adapts the home fashion-shoots list fetcher to the monitor brand screen. Category and publish
 * time are answered here without the parent. Gender is answered here and then also passed to the
 * parent. The column-name list is replaced by a fixed one.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.zk.brand.datafetcher

import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.fashion_shoots.list.HomeFashionShootsListDataFetcher
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import io.reactivex.disposables.Disposable

class MonitorBrandFashionShootsPicDataFetcher : HomeFashionShootsListDataFetcher() {
    override fun getData(updateItems: List<FilterEntity<*>>, affectedItem: FilterEntity<*>): Disposable? {
        when (affectedItem.itemType_2) {
            "ZhiKuan_item_category" -> {
                return getCategoryList(updateItems, affectedItem)
            }
            "ZhiKuan_item_gender" -> {
                // Drops the 鞋靴 entry from the base gender options before they reach the view.
                val list = getCategoryFirstList("性别", true).filter { it.itemName != "鞋靴" }
                mView?.onGetFilterItemDataSuccess(affectedItem, list)
            }
            "ZhiKuan_item_publish_time" -> {
                val list = DateParseHelper.dateGenerate(28, addCustomAtLast = true).map {
                    FilterChildItem(itemName = it.desc, item = it, isCustom = it.desc == "自定义")
                }
                mView?.onGetFilterItemDataSuccess(affectedItem, list)
                // Returning null here keeps the parent from also handling publish time.
                return null
            }
        }
        return super.getData(updateItems, affectedItem)
    }

    override fun getColumnNameList(affectedItem: FilterEntity<*>): Disposable? {
        val list = listOf("不限", "广告大片", "搭配手册")
        // Each option uses its own string as item rather than a ChildrenBean. Null is returned
        // because nothing is loaded asynchronously.
        mView?.onGetFilterItemDataSuccess(affectedItem, list.map { FilterChildItem(itemName = it, item = it) })
        return null
    }
}
