/*
 * Registers two three-column filter groups for the video leaderboard, in order: a recorded style
 * group carrying an affectedRule on TikTok_item_tiktok_industry, then a publish-time group with
 * default settings.
 */
package com.talravel.aidata.mvp.aidata.selection.view.fragment.rank.filter.tiktok.register

import com.talravel.filter_ease.core.base.BaseFilterItemRegister
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy

class TiktokLeaderBoardVideoFilterItemRegister : BaseFilterItemRegister() {
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {

        // Same itemType and rule as the host and live registers, but the groupName is 作品风格 rather
        // than 带货风格, so the shared id has its own label here.
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "TikTok_item_style",
                groupName = "作品风格",
                isRecord = true,
                affectedRule = AssociateRule(
                    itemType = "TikTok_item_tiktok_industry",
                    values = listOf("any"),
                    false,
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA,
                    false
                )
            )
        )

        // Appended after the style group; it sets neither isRecord nor affectedRule.
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "TikTok_ITEM_PUBLISH_TIME",
                groupName = "发布时间"
            )
        )

    }
}
