/*
 * Supplies the option lists for the "ZhiKuan_item_gender" and "ZhiKuan_item_publish_time" entries.
 * Both lists are built locally and pushed to mView before the request reaches the parent
 * PinterestDataFetcher. The parent is called for every item type, and its Disposable is always the
 * return value.
 */
package com.talravel.aidata.mvp.zhikuan.design.view.fragment.filter.pinterest

import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.pinterest.PinterestDataFetcher
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity

import io.reactivex.disposables.Disposable

class DesignPinterestDataFetcher : PinterestDataFetcher() {

    override fun getData(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>
    ): Disposable? {
        when (affectedItem.itemType_2) {
            "ZhiKuan_item_gender" -> {
                // Keeps the first-level categories built from the sex label, minus any child whose
                // itemName is "鞋靴".
                val categoryFirstList: MutableList<FilterChildItem<ChildrenBean>> =
                    getCategoryFirstList(AppUtils.getString(R.string.sex), false)
                        .filter { it.itemName != "鞋靴" }
                        .toMutableList()
                // With mView null, the safe call means nothing is delivered, but the parent call
                // below still runs.
                mView?.onGetFilterItemDataSuccess(affectedItem, categoryFirstList)
            }

            "ZhiKuan_item_publish_time" -> {
                // addCustomAtLast = true appends a custom entry after the generated dates.
                val nearWeek = DateParseHelper.dateGenerate(29, addCustomAtLast = true)
                val item = nearWeek.map {
                    // Each date entry becomes its own payload with desc as label. The fourth flag
                    // is true only for the entry whose desc is "自定义".
                    FilterChildItem(
                        it.desc,
                        it,
                        false,
                        it.desc == "自定义",
                    )
                }
                mView?.onGetFilterItemDataSuccess(affectedItem, item)
            }
        }
        // Runs for matched types too, so the parent may also act on these items.
        return super.getData(updateItems, affectedItem)
    }


}
