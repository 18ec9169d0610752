/*
 * Supplies the option lists for the live-detail goods filter. getData handles only the goods-price
 * item itself. It builds the price ranges locally, hands them to mView at once and returns null
 * because nothing asynchronous is started. Every other item goes to the inherited fetcher.
 * getVolumeData and getAmountData replace the inherited preset range lists with live-specific
 * steps. Each of the three lists opens with "不限", which has both bounds null, and ends with "自定义".
 */
package com.talravel.aidata.mvp.zxh.live.view.fragment.detail.filter

import com.talravel.aidata.mvp.zxh.goods.view.fragment.filter.data_fetcher.ZxhGoodsLibDataFetcher
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.InputNumberBean

import io.reactivex.disposables.Disposable

class ZxhLiveDetailGoodsDataFetcher : ZxhGoodsLibDataFetcher() {
    override fun getData(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>
    ): Disposable? {
        // The constant is on the left, so a null itemType_2 simply fails the match and falls
        // through to super.
        if ("zxh_item_interval_goods_price" == affectedItem.itemType_2) {
            val itemList = mutableListOf<InputNumberBean>()
            itemList.add(InputNumberBean("不限", null, null))
            itemList.add(InputNumberBean("50以下", null, 50))
            itemList.add(InputNumberBean("50-100", 50, 100))
            // `1 until 15` yields 1..14, which gives the ranges 100-200 through 1400-1500. With
            // 50以下 and 50-100 before it, the list covers 0 to 1500 without gaps, 19 entries in
            // all.
            for (index in 1 until 15)
                itemList.add(
                    InputNumberBean(
                        "${index * 100}-${(index + 1) * 100}",
                        (index * 100).toLong(),
                        ((index + 1) * 100).toLong()
                    )
                )
            itemList.add(InputNumberBean("1500以上", 1500, null))
            itemList.add(InputNumberBean("自定义", null, null))
            // Only the entry titled "自定义" is flagged isCustom. If mView is null the call is
            // skipped and the list is discarded.
            mView?.onGetFilterItemDataSuccess(affectedItem, itemList.map {
                FilterChildItem(
                    itemName = it.title, item = it,
                    isCustom = it.title == "自定义"
                )
            })
            return null
        }
        return super.getData(updateItems, affectedItem)
    }

    override fun getVolumeData(): MutableList<InputNumberBean> {
        return mutableListOf<InputNumberBean>().apply {
            add(InputNumberBean("不限", null, null))
            add(InputNumberBean("100以下", null, 100))
            add(InputNumberBean("100-200", 100, 200))
            add(InputNumberBean("200-500", 200, 500))
            add(InputNumberBean("500-1000", 500, 1000))
            add(InputNumberBean("1000-5000", 1000, 5000))
            // The bounds are in plain units, so 5000-1万 is stored as 5000 to 10000.
            add(InputNumberBean("5000-1万", 5000, 10000))
            add(InputNumberBean("1万-5万", 10000, 50000))
            add(InputNumberBean("5万以上", 50000, null))
            add(InputNumberBean("自定义", null, null))
        }
    }

    /**
     * Each upper bound equals the next lower bound, ending in an open-ended 5000000 entry whose
     * max is null.
     */
    override fun getAmountData(): MutableList<InputNumberBean> {
        return mutableListOf<InputNumberBean>().apply {
            add(InputNumberBean("不限", null, null))
            add(InputNumberBean("1万以下", null, 10000))
            add(InputNumberBean("1万-5万", 10000, 50000))
            add(InputNumberBean("5万-50万", 50000, 500000))
            add(InputNumberBean("50万-100万", 500000, 1000000))
            add(InputNumberBean("100万-500万", 1000000, 5000000))
            add(InputNumberBean("500万以上", 5000000, null))
            add(InputNumberBean("自定义", null, null))
        }
    }
}
