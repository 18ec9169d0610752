/*
 * Supplies option lists for the shop overview filter, keyed by each entity's itemType_2. Shop type
 * and shop style are loaded through the inherited getters, and their result is returned directly.
 * The statistic-time options are built locally and pushed to mView. Every other item type, and the
 * statistic-time case after its push, goes on to super.getData, whose Disposable is returned.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.taobao.shop.overview

import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.filter.TaoBaoBaseDataFetcher
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity

import io.reactivex.disposables.Disposable

class MonitorTaoBaoOverViewDataFetcher : TaoBaoBaseDataFetcher() {
    override fun getData(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>
    ): Disposable? {
        when (affectedItem.itemType_2) {
            //店铺类型
            "item_taobao_shop_type" -> return getShopType(
                updateItems,
                affectedItem,
                true
            )
            //店铺风格
            "item_taobao_shop_style" -> return getShopStyle(
                updateItems,
                affectedItem,
                true
            )

            "item_taobao_statistic_time" -> {
                // Date options come from DateParseHelper.dateGenerate with no leading unlimited
                // entry and a custom entry last; the entry whose desc is "自定义" is flagged
                // isCustom.
                mView?.onGetFilterItemDataSuccess(
                    affectedItem, DateParseHelper.dateGenerate(
                        28, addUnLimitAtFirst = false, addCustomAtLast = true
                    ).map {
                        FilterChildItem(
                            it.desc,
                            it,
                            isCustom = it.desc == "自定义"
                        )
                    })
            }
        }

        return super.getData(updateItems, affectedItem)
    }
}
