/*
 * Chooses how the FaFaQi filter panel loads option lists: category and brand-type items go to
 * loaders inherited from BaseDesignDataFetcher, and every other item falls back to the base
 * getData.
 */
package com.talravel.aidata.mvp.zhikuan.design.view.fragment.filter.fafaqi

import com.talravel.aidata.mvp.zhikuan.design.view.fragment.filter.BaseDesignDataFetcher
import com.talravel.filter_ease.core.model.FilterEntity

import io.reactivex.disposables.Disposable

class DesignFaFaQiDataFetcher: BaseDesignDataFetcher() {

    override fun getData(updateItems: List<FilterEntity<*>>, affectedItem: FilterEntity<*>): Disposable? {

        // Only the changed entity's item type picks the branch, and updateItems is passed
        // unchanged to whichever loader runs.
        return when (affectedItem.itemType_2) {
            "ZhiKuan_item_category" -> getCategoryList(updateItems, affectedItem)
            "ZhiKuan_item_brand_type" -> getBrandTypeList(updateItems, affectedItem)
            else -> super.getData(updateItems, affectedItem)
        }
    }

}
