/*
 * Supplies option data to the topic detail filter. Gender options come from a category lookup and
 * go straight to the view. The category item returns the subscription from getCategoryList. Every
 * other item goes to the base fetcher.
 */
package com.talravel.aidata.mvp.zhikuan.topic.view.activity.filter

import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseDataFetcher
import com.talravel.filter_ease.core.model.FilterEntity
import io.reactivex.disposables.Disposable

class TopicDetailDataFetcher : ZkBaseDataFetcher() {
    override fun getData(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>
    ): Disposable? {
        when (affectedItem.itemType_2) {
            "ZhiKuan_item_gender" -> {
                val genderItems =
                    getCategoryFirstList("性别", true)
                mView?.onGetFilterItemDataSuccess(affectedItem, genderItems)
            }
            "ZhiKuan_item_category" -> {
                return getCategoryList(updateItems, affectedItem)
            }
        }
        // The gender branch also reaches this call after pushing its options.
        return super.getData(updateItems, affectedItem)
    }
}
