/*
 * Supplies option lists for the Ins poster filter. Category is answered by the base
 * getCategoryList and returns at once. Publish time gets a date list built here and handed to the
 * view, then still falls through to the base getData like every other item.
 */
package com.talravel.aidata.mvp.zhikuan.blogger.view.fragment.filter.ins.poster

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseDataFetcher
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import io.reactivex.disposables.Disposable

class InsPosterDataFetcher : ZkBaseDataFetcher() {

    override fun getData(updateItems: List<FilterEntity<*>>, affectedItem: FilterEntity<*>): Disposable? {
        when (affectedItem.itemType_2) {
            "ZhiKuan_item_category" -> {
                return getCategoryList(updateItems, affectedItem)
            }

            "ZhiKuan_item_publish_time" -> {
                val list = DateParseHelper.dateGenerate(
                    28, addCustomAtLast = true
                ).map {
                    // Each date option is flagged isCustom when its desc is 自定义, the entry
                    // dateGenerate adds last. The item register opens the date picker when that
                    // entry is clicked.
                    FilterChildItem<DateBean>(
                        itemName = it.desc,
                        item = it,
                        isCustom = it.desc == "自定义"
                    )
                }
                mView?.onGetFilterItemDataSuccess(affectedItem, list)
            }
        }

        return super.getData(updateItems, affectedItem)
    }
}
