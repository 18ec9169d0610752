/*
 * Builds the preset option lists for the shop-detail filter items and hands them to the view.
 * getData switches on affectedItem.itemType_2, wraps each preset in a FilterChildItem and pushes
 * the list synchronously through mView?.onGetFilterItemDataSuccess. A preset whose title is "自定义"
 * is marked isCustom. Types that are not matched are passed to the base fetcher, and the
 * Disposable it returns is passed back. The volume, amount and sale-count tables come from
 * protected open getters, so a subclass can swap them without touching the dispatch.
 */
package com.talravel.aidata.mvp.zxh.shop.view.fragment.filter.detail

import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.aidata.mvp.zxh.base.filter.datafetcher.ZxhBaseDataFetcher
import com.talravel.aidata.mvp.zxh.base.model.ZxhTimeDataSource
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.InputNumberBean
import io.reactivex.disposables.Disposable

open class ZxhShopDetailDataFetcher : ZxhBaseDataFetcher() {
    /**
     * Handled cases build their lists in place and return null because nothing is subscribed.
     * Delegated cases return whatever the base fetcher gives back.
     */
    override fun getData(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>
    ): Disposable? {

        when (affectedItem.itemType_2) {
            "zxh_item_static_time", "zxh_item_include_time" -> {
                // 最近29天的日期选项
                val dates = { DateParseHelper.dateGenerate(29, false, true) }
                val result = ZxhTimeDataSource.generateDateList(dates, false, false, false)
                // Each entry of the result becomes one group, with its key used as both of the
                // group's first two arguments. The target list is presized to the result's size.
                mView?.onGetFilterItemDataSuccess(affectedItem, result.mapTo(ArrayList(result.size)) {
                    FilterChildItemGroup(it.key, it.key, children = it.value.mapTo(ArrayList()) {
                        FilterChildItem(it.desc, it, isCustom = it.desc == "自定义")
                    })
                })
            }
            "zxh_item_HOST_GENDER" -> {
                // Each gender label serves as both display text and value, and no custom entry is
                // offered.
                val sexualList = listOf("不限", "男", "女")
                mView?.onGetFilterItemDataSuccess(
                    affectedItem,
                    sexualList.map { FilterChildItem(it, it) })
            }
            "zxh_interval_amount" -> {
                mView?.onGetFilterItemDataSuccess(
                    affectedItem,
                    getAmountData().mapTo(ArrayList()) {
                        FilterChildItem(it.title, it, isCustom = it.title == "自定义")
                    })
            }
            "zxh_interval_volume" -> {
                mView?.onGetFilterItemDataSuccess(
                    affectedItem,
                    getVolumeData().mapTo(ArrayList()) {
                        FilterChildItem(it.title, it, isCustom = it.title == "自定义")
                    })
            }
            "zxh_item_interval_sale_notes_num" -> {
                mView?.onGetFilterItemDataSuccess(
                    affectedItem,
                    getSaleNotesNum().mapTo(ArrayList()) {
                        FilterChildItem(it.title, it, isCustom = it.title == "自定义")
                    })
            }
            "zxh_item_interval_host_fans" -> {
                val fansList = getFansList()
                mView?.onGetFilterItemDataSuccess(
                    affectedItem,
                    fansList.mapTo(ArrayList()) { FilterChildItem(it.title, it, isCustom = it.title == "自定义") })
                // After the fan presets are pushed, this case also runs the base fetcher and
                // returns its Disposable, so the base class still acts on this item type.
                return super.getData(updateItems, affectedItem)
            }
            //商品价格
            "zxh_item_interval_goods_price" -> {
                val goodsPriceList = arrayListOf(
                    InputNumberBean("不限"),
                    InputNumberBean("50以下", maxNumber = 50),
                    InputNumberBean("50-100", minNumber = 50, maxNumber = 100)
                )
                // i runs from 1 to 14 and adds one 100-wide bucket each time. For example, i = 3
                // gives "300-400" with min 300 and max 400. The last bucket is 1400-1500, which
                // meets the "1500以上" entry added next. Neighbouring buckets share their edge
                // value.
                for (i in 1 until 15) {
                    goodsPriceList.add(
                        InputNumberBean(
                            "${i * 100}-${(i + 1) * 100}",
                            minNumber = (i * 100).toLong(),
                            maxNumber = ((i + 1) * 100).toLong()
                        )
                    )
                }
                goodsPriceList.add(InputNumberBean("1500以上", minNumber = 1500))
                // The custom entry is added last so it shows after every preset.
                goodsPriceList.add(InputNumberBean("自定义"))
                mView?.onGetFilterItemDataSuccess(
                    affectedItem,
                    goodsPriceList.mapTo(ArrayList()) {
                        FilterChildItem(it.title, it, isCustom = it.title == "自定义")
                    })
            }
            else -> {
                return super.getData(updateItems, affectedItem)
            }
        }
        return null
    }

    /**
     * Labels use 万 as 10,000, so "1万-5万" maps to min 10000 and max 50000. "不限" leaves both bounds
     * null.
     */
    protected open fun getVolumeData(): List<InputNumberBean> {
        return arrayListOf(
            InputNumberBean("不限", null, null),
            InputNumberBean("100-200", minNumber = 100, maxNumber = 200),
            InputNumberBean("200-1000", minNumber = 200, maxNumber = 1000),
            InputNumberBean("1000-1万", minNumber = 1000, maxNumber = 10000),
            InputNumberBean("1万-5万", minNumber = 10000, maxNumber = 50000),
            InputNumberBean("5万以上", minNumber = 50000),
            InputNumberBean("自定义")
        )
    }

    /**
     * 销售额区间选项
     */
    protected open fun getAmountData(): List<InputNumberBean> {
        // The positional arguments follow the same title, min, max order as the named ones. For
        // example, "500万以上" sets min 5000000 and leaves max null.
        return arrayListOf(
            InputNumberBean("不限", null, null),
            InputNumberBean("50万以下", null, 500000),
            InputNumberBean("50万-100万", minNumber = 500000, maxNumber = 1000000),
            InputNumberBean("100万-500万", minNumber = 1000000, maxNumber = 5000000),
            InputNumberBean("500万以上", 5000000, null),
            InputNumberBean("自定义")
        )
    }

    /**
     * The sale-count presets run 5, 10, 20, 50, with open-ended entries below 5 and above 50.
     */
    protected open fun getSaleNotesNum(): List<InputNumberBean> {
        return arrayListOf(
            InputNumberBean("不限"),
            InputNumberBean("5以下", maxNumber = 5),
            InputNumberBean("5-10", minNumber = 5, maxNumber = 10),
            InputNumberBean("10-20", minNumber = 10, maxNumber = 20),
            InputNumberBean("20-50", minNumber = 20, maxNumber = 50),
            InputNumberBean("50以上", minNumber = 50),
            InputNumberBean("自定义")
        )
    }
}
