/*
 * Picks how to load options for a filter item from its itemType_2 key. Category and brand-type
 * items go to inherited loaders that also get the list of updated items. Every other key falls
 * through to the base fetcher.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.fafaqi

import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseDataFetcher
import com.talravel.filter_ease.core.model.FilterEntity
import io.reactivex.disposables.Disposable

class HomeFafaQiFetcher : ZkBaseDataFetcher() {
    override fun getData(updateItems: List<FilterEntity<*>>, affectedItem: FilterEntity<*>): Disposable? {
        return when (affectedItem.itemType_2) {
            "ZhiKuan_item_category" -> {
                getCategoryList(updateItems, affectedItem)
            }
            "ZhiKuan_item_brand_type" -> {
                getBrandTypeList(updateItems, affectedItem)
            }
            else -> {
                // Any key not matched above keeps the base behaviour, so new keys need no change
                // here.
                super.getData(updateItems, affectedItem)
            }
        }

    }

}
