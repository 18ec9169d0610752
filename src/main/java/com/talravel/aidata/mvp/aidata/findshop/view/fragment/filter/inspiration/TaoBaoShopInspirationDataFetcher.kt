/*
 * Supplies the child options for a filter entity: the fans-age entity gets a fixed list built from
 * FANS_AGE_OPTIONS, and every other entity falls through to the inherited TaoBaoShopAllDataFetcher
 * lookup.
 */
package com.talravel.aidata.mvp.aidata.findshop.view.fragment.filter.inspiration

import com.talravel.aidata.mvp.aidata.findshop.view.fragment.filter.all.TaoBaoShopAllDataFetcher
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import io.reactivex.disposables.Disposable

class TaoBaoShopInspirationDataFetcher : TaoBaoShopAllDataFetcher() {

    override fun getData(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>,
    ): Disposable? {
        // The options come from the shared constant rather than a request, so nothing is pending
        // and null is returned in place of a Disposable; the "不限" option carries a null item.
        if (affectedItem.itemType_2 == "ZhiKuan_item_fans_age") {
            val options = TaoBaoShopInspirationParamsConvert.FANS_AGE_OPTIONS
            mView?.onGetFilterItemDataSuccess(
                affectedItem,
                options.map { option -> FilterChildItem(itemName = option.label, item = option.value) }
            )
            return null
        } else {
            return super.getData(updateItems,affectedItem)
        }
    }
}
