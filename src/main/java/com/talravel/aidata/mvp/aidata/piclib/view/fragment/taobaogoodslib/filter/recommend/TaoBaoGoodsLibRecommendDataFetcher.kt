/*
 * Supplies option data for the recommend filter: the publish-time item gets a date list built
 * locally and passed to the view. Every item, that one included, then goes through super.getData,
 * whose Disposable is returned.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.filter.recommend

import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.filter.TaoBaoBaseDataFetcher
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity

import io.reactivex.disposables.Disposable

class TaoBaoGoodsLibRecommendDataFetcher : TaoBaoBaseDataFetcher() {

    override fun getData(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>
    ): Disposable? {
        when (affectedItem.itemType_2) {
            "item_taobao_publish_time" -> {
                // Builds the list without a leading unlimited entry and with addCustomAtLast set.
                val dateList = DateParseHelper.dateGenerate(
                    dateType = 60,
                    addUnLimitAtFirst = false,
                    addCustomAtLast = true
                ).map {
                    // Only the entry whose desc equals "自定义" is flagged as custom.
                    FilterChildItem(it.desc, it, isCustom = it.desc == "自定义")
                }
                // mView is nullable, so nothing is delivered if no view is attached.
                mView?.onGetFilterItemDataSuccess(affectedItem, dateList)
            }
        }
        // Runs for every item type, including after publish-time data was already delivered above.
        return super.getData(updateItems, affectedItem)
    }
}
