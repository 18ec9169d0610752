/*
 * Supplies option lists for the fashion-shoots design panel on top of
 * HomeFashionShootsListDataFetcher. For gender and publish time it pushes a locally built list
 * straight to mView. It still calls the parent getData for every item, so the parent's handling
 * also runs after these two cases.
 */
package com.talravel.aidata.mvp.zhikuan.design.view.fragment.filter.fashion_shoots

import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.fashion_shoots.list.HomeFashionShootsListDataFetcher
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.aidata.utils.AppUtils
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity

import io.reactivex.disposables.Disposable

class DesignFashionShootsDataFetcher : HomeFashionShootsListDataFetcher() {

    override fun getData(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>
    ): Disposable? {

        when (affectedItem.itemType_2) {
            "ZhiKuan_item_gender" -> {
                // 行业源数据需要排除 鞋靴
                val list =
                    getCategoryFirstList(AppUtils.getString(R.string.sex), false)
                // Entries whose itemName is "鞋靴" are removed from the base category list before it
                // reaches the view.
                mView?.onGetFilterItemDataSuccess(affectedItem, list.filter { it.itemName != "鞋靴" })
            }
            "ZhiKuan_item_publish_time" -> {
                // Each generated date option becomes a FilterChildItem labelled by its desc. Only
                // the option whose desc is "自定义" gets true as the last argument.
                mView?.onGetFilterItemDataSuccess(affectedItem, DateParseHelper.dateGenerate(29, false, true)
                    .map { FilterChildItem(it.desc, it, false, it.desc == "自定义") }
                )
            }
        }
        // Reached for every item type, including the two handled above, and its Disposable is what
        // this method returns.
        return super.getData(updateItems, affectedItem)
    }
}
