/*
 * Registers one filter group for the live leaderboard: a recorded three-column style item with an
 * affectedRule aimed at the TikTok_item_tiktok_industry item.
 */
package com.talravel.aidata.mvp.aidata.selection.view.fragment.rank.filter.tiktok.register

import com.talravel.filter_ease.core.base.BaseFilterItemRegister
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy

class TiktokLeaderBoardLiveFilterItemRegister : BaseFilterItemRegister() {
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        // Field for field the same entry as in TiktokLeaderBoardHostFilterItemRegister, so a
        // change made in one register is not carried to the other.
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "TikTok_item_style",
                groupName = "带货风格",
                isRecord = true,
                affectedRule = AssociateRule(itemType = "TikTok_item_tiktok_industry",
                    values = listOf("any"),
                    false,
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA,
                    false)
            )
        )
    }
}
