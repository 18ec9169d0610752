/*
 * Registers one filter group for the host leaderboard: a recorded three-column style item whose
 * affectedRule points at the filter item with id TikTok_item_tiktok_industry.
 */
package com.talravel.aidata.mvp.aidata.selection.view.fragment.rank.filter.tiktok.register

import com.talravel.filter_ease.core.base.BaseFilterItemRegister
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy

class TiktokLeaderBoardHostFilterItemRegister : BaseFilterItemRegister() {
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        // The rule passes values listOf("any") and FILTER_VISIBLE_AND_REFRESH_DATA; its target id
        // is not the TikTok_item_tiktok_industry_category id used in TiktokLeaderBoardModule.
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
