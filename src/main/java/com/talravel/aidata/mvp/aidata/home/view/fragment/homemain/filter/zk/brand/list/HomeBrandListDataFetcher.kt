/*
 * Sends a change to the category item to getCategoryList and passes every other changed item to
 * the base fetcher's getData.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.brand.list

import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseDataFetcher
import com.talravel.filter_ease.core.model.FilterEntity
import io.reactivex.disposables.Disposable

class HomeBrandListDataFetcher : ZkBaseDataFetcher() {

    override fun getData(updateItems: List<FilterEntity<out Any>>, affectedItem: FilterEntity<out Any>): Disposable? {
        // Matching on itemType_2 means the category item must keep the same type string that the
        // item register uses.
        return if (affectedItem.itemType_2 == "ZhiKuan_item_category") {
            getCategoryList(updateItems, affectedItem)
        } else {
            super.getData(updateItems, affectedItem)
        }
    }
}
