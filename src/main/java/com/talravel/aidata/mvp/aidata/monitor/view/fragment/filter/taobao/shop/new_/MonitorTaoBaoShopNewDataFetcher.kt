/*
 * Supplies option data for the new-product monitor filters. getData fills three item types itself,
 * then always delegates to TaoBaoBaseDataFetcher.getData and returns the Disposable that the base
 * call gives back.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.taobao.shop.new_

import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.filter.TaoBaoBaseDataFetcher
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import io.reactivex.disposables.Disposable

class MonitorTaoBaoShopNewDataFetcher : TaoBaoBaseDataFetcher() {

    override fun getData(updateItems: List<FilterEntity<*>>, affectedItem: FilterEntity<*>): Disposable? {
        // Branches on itemType_2. Any type not listed here gets only the super call below.
        when (affectedItem.itemType_2) {
            "item_taobao_industry_taobao_category" -> {
                getIndustryAndCategoryList(affectedItem, true)
            }
            "item_taobao_hot_sale_type" -> {
                // Each label is both the name and the value, for example FilterChildItem('首日热卖',
                // '首日热卖').
                mView?.onGetFilterItemDataSuccess(
                    affectedItem,
                    listOf("全部上新", "首日热卖").map { FilterChildItem(it, it) })
            }
            "item_taobao_publish_time" -> {
                // dateGenerate(29, ...) is asked for no leading unlimited entry and a trailing
                // custom entry. Only the entry whose desc equals '自定义' gets isCustom set.
                val dateList = DateParseHelper
                    .dateGenerate(29, addUnLimitAtFirst = false, addCustomAtLast = true)
                    .map { timeBean ->
                        FilterChildItem(timeBean.desc, timeBean, isCustom = timeBean.desc == "自定义")
                    }
                mView?.onGetFilterItemDataSuccess(affectedItem, dateList)
            }
        }
        // Runs for every type after any branch above. A matched type therefore also reaches the
        // base fetcher.
        return super.getData(updateItems, affectedItem)
    }


}
