/*
 * Supplies child options for the category and publish-time filter items and passes every other
 * item type to the base fetcher. Category returns the disposable from getCategoryList directly.
 * Publish time builds its options at once, pushes them to the view, and then still falls through
 * to super.getData.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.dewu

import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseDataFetcher
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import io.reactivex.disposables.Disposable

class HomeDewuDataFetcher : ZkBaseDataFetcher() {
    override fun getData(updateItems: List<FilterEntity<*>>, affectedItem: FilterEntity<*>): Disposable? {
        when (affectedItem.itemType_2) {
            "ZhiKuan_item_category" -> {
                return getCategoryList(updateItems,affectedItem)
            }

            "ZhiKuan_item_publish_time" -> {
                // Date presets come from DateParseHelper, and each becomes a child labelled by its
                // desc.
                val list = DateParseHelper.dateGenerate(28,false,true)
                // the "自定义" entry is the custom date range item
                val childItems = list.map {
                    FilterChildItem(it.desc, it, false, it.desc == "自定义")
                }
                mView?.onGetFilterItemDataSuccess(affectedItem, childItems)
            }
        }

        return super.getData(updateItems, affectedItem)
    }
}
