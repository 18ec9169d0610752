/*
 * Supplies option lists for the shop filter items. It switches on itemType_2: shop type, shop
 * style and competing shop grouping go to loaders from TaoBaoBaseDataFetcher, ranking type and
 * chain ratio are answered at once from fixed lists, and any other type goes to the base class.
 */
package com.talravel.aidata.mvp.aidata.top.view.fragment.filter.shop

import com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.filter.TaoBaoBaseDataFetcher
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import io.reactivex.disposables.Disposable

class TaoBaoShopDataFetcher : TaoBaoBaseDataFetcher() {

    override fun getData(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>
    ): Disposable? {
        // Each matched branch returns from here, so only unmatched types reach the super call at
        // the end.
        when (affectedItem.itemType_2) {
            "item_taobao_shop_type" -> {
                return getShopType(updateItems, affectedItem, true)
            }
            "item_taobao_shop_style" -> {
                return getShopStyle(updateItems, affectedItem, true)
            }
            "item_taobao_competing_shop_grouping" -> {
                return getTeamList(affectedItem, false)
            }
            "item_taobao_ranking_type" -> {
                // Each label is passed as both FilterChildItem arguments. The result is handed to
                // mView straight away and null is returned because no subscription was made; with
                // mView null the list is dropped.
                val rankingStringList = listOf("行业排行", "竞店排行")
                val childList = rankingStringList.map {
                    FilterChildItem(it, it)
                }
                mView?.onGetFilterItemDataSuccess(affectedItem, childList)
                return null
            }
            "item_taobao_show_chainRatio" -> {
                val chainRatioStringList = listOf("环比", "同比")
                val childList = chainRatioStringList.map {
                    FilterChildItem(it, it)
                }
                mView?.onGetFilterItemDataSuccess(affectedItem, childList)
                return null
            }
        }
        return super.getData(updateItems, affectedItem)
    }


}
