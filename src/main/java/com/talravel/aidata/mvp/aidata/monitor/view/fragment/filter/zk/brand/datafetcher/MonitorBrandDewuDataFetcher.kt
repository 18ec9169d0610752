/*
 * Serves the Dewu brand filter's category, gender and publish-time options and defers everything
 * else to ZkBaseDataFetcher.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.zk.brand.datafetcher

import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseDataFetcher
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import io.reactivex.disposables.Disposable

class MonitorBrandDewuDataFetcher : ZkBaseDataFetcher() {
    override fun getData(updateItems: List<FilterEntity<*>>, affectedItem: FilterEntity<*>): Disposable? {
        when (affectedItem.itemType_2) {
            "ZhiKuan_item_category" -> {
                // Category returns its own disposable and skips super.getData entirely.
                return getCategoryList(updateItems, affectedItem)
            }
            "ZhiKuan_item_gender" -> {
                val list = getCategoryFirstList("性别", true)
                // If no view is attached the list is dropped. Control then continues to
                // super.getData for this item.
                mView?.onGetFilterItemDataSuccess(affectedItem, list)
            }
            "ZhiKuan_item_publish_time" -> {
                val list = DateParseHelper.dateGenerate(28, addCustomAtLast = true).map {
                    // The date list ends with the custom entry, which is flagged isCustom by
                    // matching its description against 自定义.
                    FilterChildItem(itemName = it.desc, item = it, isCustom = it.desc == "自定义")
                }
                mView?.onGetFilterItemDataSuccess(affectedItem, list)
            }
        }
        return super.getData(updateItems, affectedItem)
    }

}
