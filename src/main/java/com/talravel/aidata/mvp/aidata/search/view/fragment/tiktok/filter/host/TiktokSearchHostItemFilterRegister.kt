/*
 * Fills the filter panel's entry list for TikTok host search, and the order of the add calls sets
 * the order of the entries. The optional style entry, added first when enabled, is linked to the
 * "newRootCategoryId" parameter so that changing it refreshes that entry's data. Each itemType
 * string here must match the string TiktokSearchHostDataFetcher checks for that entry to receive
 * its options.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok.filter.host

import com.talravel.filter_ease.core.base.BaseFilterItemRegister
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy

/**
 * includeStyle defaults to false, so the style entry appears only for callers that request it.
 */
class TiktokSearchHostItemFilterRegister(
    private val includeStyle: Boolean = false,
) : BaseFilterItemRegister() {

    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        if (includeStyle) {
            // The AssociateRule ties this entry to "newRootCategoryId" with a data-only refresh,
            // which leads back to the fetcher's network request for "TikTok_item_style".
            list.add(
                FilterEntity(
                    layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                    itemType = "TikTok_item_style",
                    groupName = "带货风格",
                    isRecord = true,
                    affectedRule = AssociateRule(
                        "newRootCategoryId",
                        listOf(""),
                        false,
                        FilterOpStrategy.FILTER_ONLY_DATA_REFRESH,
                        false,
                    ),
                )
            )
        }

        // Uses the numeric-input layout so the "自定义" option built by the fetcher can accept typed
        // bounds.
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                itemType = "TikTok_interval_FANS_NUM",
                groupName = "粉丝数",
            )
        )
        // This entry uses the two-level layout, unlike the flat three-column entries around it,
        // and is recorded like the style entry.
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL,
                itemType = "TikTok_HOST_AREA",
                groupName = "达人地区",
                isRecord = true
            )
        )
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "TikTok_HOST_GENDER",
                groupName = "达人性别",
            )
        )
        // Recorded, like the host area entry.
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "TikTok_FROM_AREA",
                groupName = "粉丝地区",
                isRecord = true,
            )
        )
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "TikTok_FANS_GENDER",
                groupName = "粉丝性别",
            )
        )
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "TikTok_HAS_OFFICIAL_BRAND",
                groupName = "品牌官方",
            )
        )
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "TikTok_IS_ZHIYI_RECOMMEND",
                groupName = "知衣推荐",
            )
        )
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "TikTok_IS_LIVE_ITEM",
                groupName = "有直播带货",
            )
        )
        // This entry is added last, so it ends the list.
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "TikTok_IS_VIDEO_ITEM",
                groupName = "有作品带货",
            )
        )
    }
}
