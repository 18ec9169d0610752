/*
 * Supplies filter options for a goods-detail sale-notes screen. Publish-time and statistic-time
 * items get grouped date choices that are built locally and pushed to mView, with null returned
 * because nothing runs asynchronously. All other item types are handled by ZxhBaseDataFetcher. The
 * fan-count buckets are overridden with fixed ranges.
 */
package com.talravel.aidata.mvp.zxh.goods.view.fragment.filter.data_fetcher

import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.aidata.mvp.zxh.base.filter.datafetcher.ZxhBaseDataFetcher
import com.talravel.aidata.mvp.zxh.base.model.ZxhTimeDataSource
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.InputNumberBean
import io.reactivex.disposables.Disposable

class ZxhGoodsDetailSaleNotesDataFetcher: ZxhBaseDataFetcher() {

    override fun getData(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>,
    ): Disposable? {
        when (affectedItem.itemType_2) {
            "zxh_item_publish_time", "zxh_item_static_time" -> {
                // Publish time passes 93 to dateGenerate, and statistic time passes 29.
                val maxDate = if (affectedItem.itemType_2 == "zxh_item_publish_time") 93 else 29
                val timesDataList = ZxhTimeDataSource.generateDateList(
                    { DateParseHelper.dateGenerate(maxDate, false, false) }, true
                )
                // Each map entry becomes one group, with its key used as both item and name. Its
                // children use each DateBean's desc as the display name, and only "自定义" is marked
                // custom.
                mView?.onGetFilterItemDataSuccess(affectedItem, timesDataList.entries.map { entries ->
                    FilterChildItemGroup(item = entries.key, itemName = entries.key, children = entries.value.map {
                        FilterChildItem(item = it, itemName = it.desc,
                            isCustom = it.desc == "自定义")
                    })
                })
                return null
            }
        }
        // Item types not matched above are delegated to the base fetcher.
        return super.getData(updateItems, affectedItem)
    }

    /**
     * This builds the same chained fan-count ranges as the co-op host fetcher, so 500 through
     * 50000 are used as successive bounds.
     */
    override fun getFansList(): MutableList<InputNumberBean> {
        val dataList = mutableListOf<InputNumberBean>()
        dataList.add(InputNumberBean("不限"))
        var last: Long? = 500
        dataList.add(InputNumberBean("500以下", null, last))
        dataList.add(InputNumberBean("500-1000", last, 1000L.also { last = it }))
        dataList.add(InputNumberBean("1000-5000", last, 5000L.also { last = it }))
        dataList.add(InputNumberBean("5000-1万", last, 10000L.also { last = it }))
        dataList.add(InputNumberBean("1万-5万", last, 50000L.also { last = it }))
        dataList.add(InputNumberBean("5万以上", last))
        dataList.add(InputNumberBean("自定义"))
        return dataList
    }

}
