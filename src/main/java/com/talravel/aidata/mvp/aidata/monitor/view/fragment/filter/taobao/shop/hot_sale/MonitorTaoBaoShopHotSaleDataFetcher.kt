/*
 * Supplies option lists for the filter items of the Taobao shop hot-sale monitor. getData switches
 * on the affected item's itemType_2. The category branch uses the base helper, the hot-sale type
 * branch uses three fixed labels, and the two date branches use DateParseHelper. Each branch
 * pushes its results to mView. Afterwards, super.getData always runs, and its Disposable is
 * returned.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.taobao.shop.hot_sale

import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.filter.TaoBaoBaseDataFetcher
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity

import io.reactivex.disposables.Disposable

class MonitorTaoBaoShopHotSaleDataFetcher :TaoBaoBaseDataFetcher(){

    override fun getData(updateItems: List<FilterEntity<*>>, affectedItem: FilterEntity<*>): Disposable? {

        affectedItem.apply {
            // An unmatched type skips every branch, and only the base fetcher handles it.
            when (itemType_2) {
                "item_taobao_industry_taobao_category" -> {
                    getIndustryAndCategoryList(this, true)
                }

                "item_taobao_hot_sale_type" -> {
                    // Each label becomes both of the first two FilterChildItem arguments, so
                    // display text and value are equal.
                    val list = arrayListOf<String>()

                    list.add("热销商品")
                    list.add("销量飙升")
                    list.add("收藏最多")
                    // If mView is null, the list is built but never delivered.
                    mView?.onGetFilterItemDataSuccess(this, list.map {
                        FilterChildItem(it, it)
                    }.toCollection(arrayListOf()))
                }

                "item_taobao_first_publish_time" ->{
                    // the "自定义" entry opens a custom date range
                    val list = DateParseHelper.dateGenerate(28, true, true).map {
                        FilterChildItem(it.desc, it, false, it.desc == "自定义")
                    }.toCollection(arrayListOf())
                    mView?.onGetFilterItemDataSuccess(this, list)

                }

                "item_taobao_statistic_time" -> {
                    // Identical to the first-publish branch except that the second dateGenerate
                    // argument is false instead of true. Both branches use 28 as the first
                    // argument.
                    val list = DateParseHelper.dateGenerate(28, false, true).map {
                        FilterChildItem(it.desc, it, false, it.desc == "自定义")
                    }.toCollection(arrayListOf())
                    mView?.onGetFilterItemDataSuccess(this, list)

                }
            }
        }

        // The base fetcher runs even after a branch has already delivered data, and only its
        // Disposable is returned to the caller.
        return super.getData(updateItems, affectedItem)
    }

}
