/*
 * Supplies the option lists for the pre-sale shop-detail filter panel, choosing by the itemType_2
 * key of the item being refreshed. Price ranges, pre-sale day ranges and goods statuses are built
 * locally and pushed to mView through onGetFilterItemDataSuccess. The category item and any
 * unmatched key go to the inherited TaoBaoBaseDataFetcher.getData.
 */
package com.talravel.aidata.mvp.aidata.shop.view.fragment.filter.presale

import com.talravel.aidata.mvp.aidata.goods.model.PresellBean
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.filter.TaoBaoBaseDataFetcher
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.InputNumberBean

import io.reactivex.disposables.Disposable

class TaoBaoShopDetailPreSaleDataFetcher : TaoBaoBaseDataFetcher() {

    /**
     * Returns the base fetcher's Disposable for the category, pre-sale days and unmatched
     * branches, and null for the two local-only branches. When mView is null, the local lists are
     * built but never delivered.
     */
    override fun getData(updateItems: List<FilterEntity<*>>, affectedItem: FilterEntity<*>): Disposable? {
        when (affectedItem.itemType_2) {
            "item_taobao_industry_taobao_category" -> {
                getIndustryAndCategoryList(affectedItem, true)
                return super.getData(updateItems, affectedItem)
            }
            "item_taobao_interval_current_price",
            "item_taobao_interval_history_min_price" -> {
                val items = mutableListOf(
                    InputNumberBean("不限"),
                    InputNumberBean("50以下", null, 50),
                    InputNumberBean("50-100", 50, 100),
                    InputNumberBean("100-200", 100, 200),
                    InputNumberBean("200-300", 200, 300),
                    InputNumberBean("自定义")
                )
                mView?.onGetFilterItemDataSuccess(
                    affectedItem,
                    items.map { FilterChildItem(it.title, it, false, it.title == "自定义") }
                        .toMutableList()
                )
            }
            "item_taobao_pre_sale_days" -> {
                val preSaleDayDataList = initPreSaleDayData()
                mView?.onGetFilterItemDataSuccess(
                    affectedItem,
                    preSaleDayDataList.map {
                        FilterChildItem(it.title, it)
                    }.toMutableList()
                )
                // Unlike the price and status branches, this one delivers the local list and then
                // still calls the base fetcher, so both paths run for this key.
                return super.getData(updateItems, affectedItem)
            }
            "item_taobao_goods_status" -> {
                val items = mutableListOf(
                    "不限",
                    "预售中",
                    "已结束"
                )
                mView?.onGetFilterItemDataSuccess(
                    affectedItem,
                    items.map { FilterChildItem(it, it) }.toMutableList()
                )
            }
            else -> return super.getData(updateItems, affectedItem)
        }
        return null
    }

    /**
     * Builds seven day ranges whose minDay and maxDay are strings. Neighbouring ranges share an
     * endpoint: 3 closes "2~3" and opens "3~5". "14以上" sets only minDay.
     */
    private fun initPreSaleDayData(): ArrayList<PresellBean> {
        val preSellDayList = ArrayList<PresellBean>().apply {
            add(PresellBean(maxDay = "", minDay = "", title = "不限"))
            add(PresellBean(maxDay = "1", minDay = "1", title = "1"))
            add(PresellBean(maxDay = "3", minDay = "2", title = "2~3"))
            add(PresellBean(maxDay = "5", minDay = "3", title = "3~5"))
            add(PresellBean(maxDay = "7", minDay = "5", title = "5~7"))
            add(PresellBean(maxDay = "14", minDay = "7", title = "7~14"))
            add(PresellBean(maxDay = "", minDay = "14", title = "14以上"))
        }
        return preSellDayList
    }

}
