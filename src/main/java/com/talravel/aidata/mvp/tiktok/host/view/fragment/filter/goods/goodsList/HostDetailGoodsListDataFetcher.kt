/*
 * Supplies option data for the host detail goods list filter. The category selector fetches
 * nothing here: the view is told to refresh it as a placeholder, and null is returned because
 * there is no request to dispose. The live-selling and video-selling items get a fixed
 * three-option list, after which the base offline handling still runs for every item.
 */
package com.talravel.aidata.mvp.tiktok.host.view.fragment.filter.goods.goodsList

import com.talravel.aidata.widget.filter.base.TiktokBaseDataFetcher
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.SelectorFilterEntity
import io.reactivex.disposables.Disposable

class HostDetailGoodsListDataFetcher : TiktokBaseDataFetcher() {
    override fun getData(updateItems: List<FilterEntity<*>>, affectedItem: FilterEntity<*>): Disposable? {
        return when {
            // Matched before the base fetcher, so category selections never reach the base network
            // path.
            affectedItem.itemType_2 == "TikTok_item_tiktok_industry_category" && affectedItem is SelectorFilterEntity<*> -> {
                mView?.onNotifyPlaceHolderFilterEntityDataChanged(affectedItem)
                null
            }
            else -> super.getData(updateItems, affectedItem)
        }
    }

    override fun setOffLineData(updateItems: List<FilterEntity<*>>, affectedItem: FilterEntity<*>): Disposable? {
        when (affectedItem.itemType_2) {
            "TikTok_IS_LIVE_ITEM" -> {
                // Each option uses the same string as both its name and its value.
                mView?.onGetFilterItemDataSuccess(affectedItem, listOf("不限" , "参与过" , "未参与过").map { FilterChildItem(it, it) })
            }
            "TikTok_IS_VIDEO_ITEM" -> {
                mView?.onGetFilterItemDataSuccess(affectedItem, listOf("不限" , "参与过" , "未参与过").map { FilterChildItem(it, it) })
            }
        }
        // This is reached for the two fixed items as well, so the base class can add its own
        // handling after the options are posted.
        return super.setOffLineData(updateItems, affectedItem)
    }
}
