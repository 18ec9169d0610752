/*
 * Supplies the brand cooperation filter's options offline. When the affected item is
 * TikTok_COOP_TYPE, it hands the view two fixed labels, each used as both name and value. It then
 * always defers to the base fetcher.
 */
package com.talravel.aidata.mvp.tiktok.host.view.fragment.filter.goods.coop.brand

import com.talravel.aidata.widget.filter.base.TiktokBaseDataFetcher
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import io.reactivex.disposables.Disposable

class HostDetailCoopBrandDataFetcher : TiktokBaseDataFetcher() {
    override fun setOffLineData(
        updateItems: List<FilterEntity<out Any>>,
        affectedItem: FilterEntity<out Any>
    ): Disposable? {
        when (affectedItem.itemType_2) {
            "TikTok_COOP_TYPE" -> {
                mView?.onGetFilterItemDataSuccess(affectedItem, listOf("直播合作品牌","作品合作品牌").map { FilterChildItem(it,it)})
            }
        }
        // Reached for every item type, including right after the cooperation options are
        // delivered, so the base behaviour is never skipped.
        return super.setOffLineData(updateItems, affectedItem)
    }
}
