/*
 * Loads option data for the Ins goods filter: a category entity gets its list from the base
 * getCategoryList, and every other entity is left to the base fetcher.
 */
package com.talravel.aidata.mvp.zhikuan.blogger.view.fragment.filter.ins.goods

import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseDataFetcher
import com.talravel.filter_ease.core.model.FilterEntity
import io.reactivex.disposables.Disposable

class InsGoodsDataFetcher : ZkBaseDataFetcher() {
    override fun getData(updateItems: List<FilterEntity<*>>, affectedItem: FilterEntity<*>): Disposable? {
        if (affectedItem.itemType_2 == "ZhiKuan_item_category"){
            return getCategoryList(updateItems,affectedItem)
        }

        return super.getData(updateItems, affectedItem)
    }
}
