/*
 * Fills in the fixed choices for the sales-goods filter without a network call. For the
 * TikTok_IS_ITEM_VIDEO entry it sends the view three options, 不限, 带货 and 未带货, each with the same
 * label and value.
 */
package com.talravel.aidata.mvp.tiktok.host.view.fragment.filter.video

import com.talravel.aidata.widget.filter.base.TiktokBaseDataFetcher
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity

import io.reactivex.disposables.Disposable

class HostDetailVideoListDataFetcher:TiktokBaseDataFetcher() {

    override fun setOffLineData(updateItems: List<FilterEntity<*>>, affectedItem: FilterEntity<*>): Disposable? {

        if (affectedItem.itemType_2 == "TikTok_IS_ITEM_VIDEO") {
            mView?.onGetFilterItemDataSuccess(
                affectedItem, listOf("不限", "带货", "未带货")
                    .map { FilterChildItem(it, it) }
            )
        }

        // The base call still runs for every item, including this one, and its Disposable is what
        // gets returned.
        return super.setOffLineData(updateItems, affectedItem)
    }


}
