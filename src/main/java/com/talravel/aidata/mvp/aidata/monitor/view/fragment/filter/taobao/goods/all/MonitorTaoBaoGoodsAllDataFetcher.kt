/*
 * Supplies option lists to the filter items of the goods-all monitor filter. The category tree is
 * loaded by the inherited getIndustryAndCategoryList. The two time items build their options
 * locally with DateParseHelper.dateGenerate and send them straight to the view. Every call,
 * matched or not, still falls through to super.getData, whose Disposable is returned.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.taobao.goods.all

import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.filter.TaoBaoBaseDataFetcher
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import io.reactivex.disposables.Disposable

class MonitorTaoBaoGoodsAllDataFetcher : TaoBaoBaseDataFetcher() {

    override fun getData(updateItems: List<FilterEntity<*>>, affectedItem: FilterEntity<*>): Disposable? {
        when (affectedItem.itemType_2) {
            //父子级树形 品类
            "item_taobao_industry_taobao_category" -> {
                getIndustryAndCategoryList(affectedItem,true)
            }
            //统计时间
            "item_taobao_statistic_time" -> {
                // An option whose desc equals "自定义" is flagged custom; the publish-time branch
                // differs only in the second dateGenerate argument, and mView?. skips delivery
                // when no view is attached.
                val result = DateParseHelper.dateGenerate(28, false, true).map {
                    FilterChildItem(it.desc, it, isCustom = it.desc == "自定义")
                }
                mView?.onGetFilterItemDataSuccess(affectedItem, result)
            }
            //上架时间
            "item_taobao_publish_time" -> {
                val result = DateParseHelper.dateGenerate(28, true, true).map {
                    FilterChildItem(it.desc, it, isCustom = it.desc == "自定义")
                }
                mView?.onGetFilterItemDataSuccess(affectedItem, result)
            }
        }
        return super.getData(updateItems, affectedItem)
    }
}
