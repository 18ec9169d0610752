/*
 * Provides offline option lists for the shop cooperation filter, where the cooperation choices
 * depend on the shop type. TikTok_SHOP_TYPE gets two fixed shop labels. TikTok_COOP_TYPE reads the
 * shop type's current selection from updateItems and narrows its options accordingly. The base
 * fetcher runs afterwards in every case.
 */
package com.talravel.aidata.mvp.tiktok.host.view.fragment.filter.goods.coop.shop

import com.talravel.aidata.widget.filter.base.TiktokBaseDataFetcher
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import io.reactivex.disposables.Disposable

class HostDetailCoopShopDataFetcher : TiktokBaseDataFetcher() {
    override fun setOffLineData(
        updateItems: List<FilterEntity<out Any>>,
        affectedItem: FilterEntity<out Any>
    ): Disposable? {
        when (affectedItem.itemType_2) {
            "TikTok_COOP_TYPE" -> {
                // Takes the first TikTok_SHOP_TYPE entity and that entity's first selected child's
                // name. If either is missing, shopType is null and the full two-option list is
                // shown. Example: shop type "淘系店铺" leaves only "作品合作店铺".
                val shopType = updateItems.filter {
                    it.itemType_2 == "TikTok_SHOP_TYPE"
                }.getOrNull(0)?.selectChildItem?.getOrNull(0)?.itemName
              if (shopType == "淘系店铺"){
                  mView?.onGetFilterItemDataSuccess(affectedItem, listOf("作品合作店铺")
                      .map { FilterChildItem(it,it)})
              } else{
                  mView?.onGetFilterItemDataSuccess(affectedItem, listOf("直播合作店铺","作品合作店铺")
                      .map { FilterChildItem(it,it)})
              }
            }
            "TikTok_SHOP_TYPE" -> {
                mView?.onGetFilterItemDataSuccess(affectedItem, listOf("抖音店铺", "淘系店铺").map { FilterChildItem(it, it) })
            }
        }
        return super.setOffLineData(updateItems, affectedItem)
    }
}
