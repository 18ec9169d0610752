/*
 * Supplies option data for the filter panel. A request for the category item goes to the inherited
 * category loader and its Disposable is returned. Every other item type goes to the base fetcher
 * unchanged.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.ins_item

import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseDataFetcher
import com.talravel.filter_ease.core.model.FilterEntity

import io.reactivex.disposables.Disposable

open class HomeInsGoodsDataFetcher : ZkBaseDataFetcher() {

    override fun getData(updateItems: List<FilterEntity<*>>, affectedItem: FilterEntity<*>): Disposable? {
        if(affectedItem.itemType_2 == "ZhiKuan_item_category"){
            return getCategoryList(updateItems, affectedItem)
        }
        return super.getData(updateItems, affectedItem)
    }
}
