/*
 * Registers the shop type item first and then the cooperation item that depends on it. Both are
 * recorded two-column titled choices.
 */
package com.talravel.aidata.mvp.tiktok.host.view.fragment.filter.goods.coop.shop

import com.talravel.filter_ease.core.base.BaseFilterItemRegister
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy

class HostDetailCoopShopFilterItemRegister : BaseFilterItemRegister() {
    override fun injectFilterItem(list: MutableList<FilterEntity<out Any>>) {
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_2_COLUMN, "TikTok_SHOP_TYPE",
                "店铺类型", defaultSelectName = "抖音店铺", isRecord = true
            )
        )
        // The AssociateRule names TikTok_SHOP_TYPE as this item's associated item, with a
        // data-refresh-only strategy. This pairs with the shop data fetcher, which reads the shop
        // type selection when building these options. The default "直播合作店铺" is offered only when
        // the shop type is not "淘系店铺".
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_2_COLUMN, "TikTok_COOP_TYPE",
                "合作方式", defaultSelectName = "直播合作店铺", affectedRule = AssociateRule(
                    "TikTok_SHOP_TYPE",
                    opStrategy = FilterOpStrategy.FILTER_ONLY_DATA_REFRESH
                ), isRecord = true
            )
        )
    }
}
