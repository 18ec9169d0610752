package com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok.filter.host

import com.talravel.filter_ease.core.base.BaseFilterItemRegister
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy

/**
 * The style item is added only when includeStyle is true. By default the list starts with the fans
 * range.
 */
class TiktokSearchHostItemFilterRegister(
    private val includeStyle: Boolean = false,
) : BaseFilterItemRegister() {

    override fun injectFilterItem(list: MutableList<FilterEntity<*>?>) {
        // When enabled, the style entry is added first, so it is the first item in the list.
        if (includeStyle) {
            // Its rule is keyed on newRootCategoryId with FILTER_ONLY_DATA_REFRESH, and the style
            // options depend on the category the fetcher resolves from the request params.
            list.add(
                FilterEntity(
                    type = FilterLayoutType.TITLE_WITH_3_COLUMN,
                    itemType_2 = "TikTok_item_style",
                    title = "带货风格",
                    hasChild = true,
                    associateRule = AssociateRule(
                        "newRootCategoryId",
                        listOf(""),
                        false,
                        FilterOpStrategy.FILTER_ONLY_DATA_REFRESH,
                        false,
                    ),
                )
            )
        }

        // The order of these adds is the order the filters appear in. The fans item's options,
        // including "自定义", come from the fetcher's offline data.
        list.add(
            FilterEntity(
                type = FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                itemType_2 = "TikTok_interval_FANS_NUM",
                title = "粉丝数",
            )
        )
        list.add(
            FilterEntity(
                type = FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL,
                itemType_2 = "TikTok_HOST_AREA",
                title = "达人地区",
                hasChild = true
            )
        )
        // Options for this and the other yes/no style items are the fixed lists in the fetcher's
        // setOffLineData, matched by itemType_2.
        list.add(
            FilterEntity(
                type = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType_2 = "TikTok_HOST_GENDER",
                title = "达人性别",
            )
        )
        list.add(
            FilterEntity(
                type = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType_2 = "TikTok_FROM_AREA",
                title = "粉丝地区",
                hasChild = true,
            )
        )
        list.add(
            FilterEntity(
                type = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType_2 = "TikTok_FANS_GENDER",
                title = "粉丝性别",
            )
        )
        list.add(
            FilterEntity(
                type = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType_2 = "TikTok_HAS_OFFICIAL_BRAND",
                title = "品牌官方",
            )
        )
        list.add(
            FilterEntity(
                type = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType_2 = "TikTok_IS_ZHIYI_RECOMMEND",
                title = "知衣推荐",
            )
        )
        list.add(
            FilterEntity(
                type = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType_2 = "TikTok_IS_LIVE_ITEM",
                title = "有直播带货",
            )
        )
        list.add(
            FilterEntity(
                type = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType_2 = "TikTok_IS_VIDEO_ITEM",
                title = "有作品带货",
            )
        )
    }
}
