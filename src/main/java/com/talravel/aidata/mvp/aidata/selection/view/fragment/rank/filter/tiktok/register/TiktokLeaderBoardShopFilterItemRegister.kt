/*
 * Registers a single three-column filter group, TikTok_SHOP_TYPE, for the shop leaderboard; it
 * sets no affectedRule and leaves isRecord at its default.
 */
package com.talravel.aidata.mvp.aidata.selection.view.fragment.rank.filter.tiktok.register

import com.talravel.filter_ease.core.base.BaseFilterItemRegister
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType

class TiktokLeaderBoardShopFilterItemRegister : BaseFilterItemRegister() {
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "TikTok_SHOP_TYPE",
                groupName = "店铺来源"
            )
        )
    }
}
