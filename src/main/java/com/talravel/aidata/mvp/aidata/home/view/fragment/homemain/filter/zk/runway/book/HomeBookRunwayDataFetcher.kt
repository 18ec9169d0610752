/*
 * Supplies option data for filter items: the runway area item gets its list built locally and
 * pushed straight to the view, and any other item type is handed to the base fetcher.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.runway.book

import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseDataFetcher
import com.talravel.filter_ease.core.model.FilterEntity
import io.reactivex.disposables.Disposable

class HomeBookRunwayDataFetcher : ZkBaseDataFetcher() {

    override fun getData(updateItems: List<FilterEntity<*>>, affectedItem: FilterEntity<*>): Disposable? {
        when (affectedItem.itemType_2) {
            "ZhiKuan_item_runway_area" -> {
                val list = getRunwayAreaList(updateItems, affectedItem, false)
                mView?.onGetFilterItemDataSuccess(affectedItem, list)
            }
            else -> {
                return super.getData(updateItems, affectedItem)
            }
        }
        // Null here means no request was started, because the area list was already delivered.
        return null
    }
}
