/*
 * Routes data loading for changed filter items: the category item loads through the inherited
 * getCategoryList, and every other item type goes to ZkBaseDataFetcher.getData.
 */
package com.talravel.aidata.mvp.aidata.brand.view.fragment.filter.ins

import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseDataFetcher
import com.talravel.filter_ease.core.model.FilterEntity

import io.reactivex.disposables.Disposable

class BrandInsDataFetcher : ZkBaseDataFetcher() {
    override fun getData(updateItems: List<FilterEntity<*>>, affectedItem: FilterEntity<*>): Disposable? {
        // Matched on itemType_2, which must equal the key registered in BrandInsItemRegister.
        when (affectedItem.itemType_2) {
            "ZhiKuan_item_category" -> {
                return getCategoryList(updateItems, affectedItem)
            }


            else -> return super.getData(
                updateItems,
                affectedItem
            )
        }
    }
}
