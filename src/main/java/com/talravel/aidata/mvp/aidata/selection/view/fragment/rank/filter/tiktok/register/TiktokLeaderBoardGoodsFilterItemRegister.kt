/*
 * Registers three filter groups for the goods leaderboard by appending FilterEntity entries, each
 * with the three-column titled layout, to the end of the list passed in.
 */
package com.talravel.aidata.mvp.aidata.selection.view.fragment.rank.filter.tiktok.register

import com.talravel.filter_ease.core.base.BaseFilterItemRegister
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType

class TiktokLeaderBoardGoodsFilterItemRegister : BaseFilterItemRegister() {
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {

        // Appended first, and the only one of the three that sets isRecord = true; the other two
        // keep whatever FilterEntity uses by default.
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "TikTok_FROM_AREA",
                groupName = "发货地",
                isRecord = true
            )
        )

        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "TikTok_HAS_OFFICIAL_BRAND",
                groupName = "品牌官方"
            )
        )

        // Item ids are plain strings, so the mixed-case TikTok_interval_price must be matched
        // exactly as written wherever this group is looked up.
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "TikTok_interval_price",
                groupName = "价格带"
            )
        )

    }
}
