/*
 * Supplies the gender options for the book filter from the base category data and leaves every
 * item type, gender included, to ZkBaseDataFetcher as well.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.zk.brand.datafetcher

import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseDataFetcher
import com.talravel.filter_ease.core.model.FilterEntity
import io.reactivex.disposables.Disposable

class MonitorBrandBookDataFetcher : ZkBaseDataFetcher() {
    override fun getData(updateItems: List<FilterEntity<*>>, affectedItem: FilterEntity<*>): Disposable? {
        when (affectedItem.itemType_2) {
            "ZhiKuan_item_gender" -> {
                val list = getCategoryFirstList("性别", true)
                // The list reaches the view at once with no disposable; the call still falls
                // through to super.getData, whose result is returned.
                mView?.onGetFilterItemDataSuccess(affectedItem, list)
            }
        }
        return super.getData(updateItems, affectedItem)
    }
}
