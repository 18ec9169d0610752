/*
 * Supplies the option lists for a goods-detail host filter by building fixed choices in memory and
 * handing them straight to the view. The host gender and sale-notes-count items are answered
 * synchronously through mView, and getData returns null because no subscription is started. Every
 * other item type goes to ZxhHostLibDataFetcher. The numeric ranges are built by chaining a
 * running bound, so each bucket starts where the previous one ended.
 */
package com.talravel.aidata.mvp.zxh.goods.view.fragment.filter.data_fetcher

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.aidata.mvp.zxh.base.model.ZxhTimeDataSource
import com.talravel.aidata.mvp.zxh.host.view.fragment.filter.lib.ZxhHostLibDataFetcher
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.InputNumberBean
import io.reactivex.disposables.Disposable

class ZxhGoodsDetailCoopHostDataFetcher: ZxhHostLibDataFetcher() {

    /**
     * Time options come from ZxhTimeDataSource, with 85 passed to DateParseHelper.dateGenerate.
     */
    override fun getStaticTimesDataList(): Map<String, List<DateBean>> {
        return ZxhTimeDataSource.generateDateList(
            { DateParseHelper.dateGenerate(85, false, false) }
        )
    }

    override fun getData(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>,
    ): Disposable? {
        when (affectedItem.itemType_2) {
            "zxh_item_HOST_GENDER" -> {
                // Each label serves as both the stored item and its display name.
                val dataList = listOf("不限", "男", "女")
                mView?.onGetFilterItemDataSuccess(affectedItem, dataList.map {
                    FilterChildItem(item = it, itemName = it)
                })
                return null
            }
            "zxh_item_interval_sale_notes_num" -> {
                // The bean itself is the item, and only the "自定义" entry is flagged as custom
                // input.
                val dataList = getSaleNotesNum()
                mView?.onGetFilterItemDataSuccess(affectedItem, dataList.map {
                    FilterChildItem(item = it, itemName = it.title, isCustom = it.title == "自定义")
                })
                return null
            }
        }
        // Item types not matched above fall through to the superclass fetcher.
        return super.getData(updateItems, affectedItem)
    }

    private fun getSaleNotesNum(): MutableList<InputNumberBean> {
        val dataList = mutableListOf<InputNumberBean>()
        dataList.add(InputNumberBean("不限"))
        // last holds the previous bound, and each also{} call passes it as the second argument
        // before replacing it. For example, "5-10" receives 5 and 10, after which last becomes 10.
        var last: Long? = 5
        dataList.add(InputNumberBean("5以下", null, last))
        dataList.add(InputNumberBean("5-10", last, 10L.also { last = it }))
        dataList.add(InputNumberBean("10-20", last, 20L.also { last = it }))
        dataList.add(InputNumberBean("20-50", last, 50L.also { last = it }))
        // Here the final bound of 50 is passed with no third argument, which leaves the top of the
        // range open.
        dataList.add(InputNumberBean("50以上", last))
        dataList.add(InputNumberBean("自定义"))
        return dataList
    }

    /**
     * This uses the same chaining scheme for fan counts, with bounds 500, 1000, 5000, 10000 and
     * 50000, and then an open top and a custom entry.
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
