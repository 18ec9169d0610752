/*
 * Builds the design-considerations filter items for a filter panel. injectFilterItem appends up to
 * ten FilterEntity entries in a fixed order. Each entry is added only when isShow returns true for
 * its itemType key. isShow is open and always returns true here, so a subclass can drop items by
 * key. Every entry gets the rule from getCommonRule, which links it to the "ZhiKuan_item_gender"
 * item's "鞋靴" value with FILTER_VISIBLE. A subclass can override getCommonRule to change that link
 * for all entries at once.
 */
package com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter

import com.talravel.filter_ease.core.base.BaseFilterItemRegister
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy

/**
 * extraParams goes unchanged to BaseFilterItemRegister and defaults to an empty map.
 */
open class ZkBaseItemRegister(extraParams: Map<String, String> = emptyMap()) :
    BaseFilterItemRegister(extraParams) {

    /**
     * Appends to the caller's list without clearing it, so anything already in the list stays
     * ahead of these items. The order of the blocks below is the order in the panel.
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        // Color is the only entry that leaves out isRecord, so it takes FilterEntity's default for
        // that field. The other nine entries set it to true.
        if (isShow("ZhiKuan_design_considerations_color")) {
            list.add(
                FilterEntity(
                    layoutType = FilterLayoutType.TITLE_WITH_4_COLUMN_COLOR,
                    itemType = "ZhiKuan_design_considerations_color",
                    groupName = "色彩",
                    affectedRule = getCommonRule()
                )
            )
        }
        // Each itemType string is used both as the isShow key and as the entity's itemType, so the
        // two always match.
        if (isShow("ZhiKuan_design_considerations_color_style")) {
            list.add(
                FilterEntity(
                    layoutType = FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                    itemType = "ZhiKuan_design_considerations_color_style",
                    groupName = "风格（多选）",
                    affectedRule = getCommonRule(),
                    isRecord = true
                )
            )
        }
        // Pattern, fabric, trims, craft and collar type all use the same two-level three-column
        // layout.
        if (isShow("ZhiKuan_design_considerations_pattern")) {
            list.add(
                FilterEntity(
                    layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL,
                    itemType = "ZhiKuan_design_considerations_pattern",
                    groupName = "图案",
                    affectedRule = getCommonRule(),
                    isRecord = true
                )
            )
        }
        if (isShow("ZhiKuan_design_considerations_lining")) {
            list.add(
                FilterEntity(
                    layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL,
                    itemType = "ZhiKuan_design_considerations_lining",
                    groupName = "面料",
                    affectedRule = getCommonRule(),
                    isRecord = true
                )
            )
        }
        if (isShow("ZhiKuan_design_considerations_ingredients")) {
            list.add(
                FilterEntity(
                    layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL,
                    itemType = "ZhiKuan_design_considerations_ingredients",
                    groupName = "辅料",
                    affectedRule = getCommonRule(),
                    isRecord = true
                )
            )
        }
        if (isShow("ZhiKuan_design_considerations_technology")) {
            list.add(
                FilterEntity(
                    layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL,
                    itemType = "ZhiKuan_design_considerations_technology",
                    groupName = "工艺",
                    affectedRule = getCommonRule(),
                    isRecord = true
                )
            )
        }
        // This key is all upper case after the prefix. An isShow override has to use exactly this
        // casing to match it.
        if (isShow("ZhiKuan_DESIGN_CONSIDERATIONS_SILHOUETTE")) {
            list.add(
                FilterEntity(
                    layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                    itemType = "ZhiKuan_DESIGN_CONSIDERATIONS_SILHOUETTE",
                    groupName = "廓形",
                    affectedRule = getCommonRule(),
                    isRecord = true
                )
            )
        }
        //领型
        if (isShow("ZhiKuan_design_considerations_collar_type")) {
            list.add(
                FilterEntity(
                    layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL,
                    itemType = "ZhiKuan_design_considerations_collar_type",
                    groupName = "领型",
                    affectedRule = getCommonRule(),
                    isRecord = true
                )
            )
        }
        //袖型
        if (isShow("zhikuan_design_considerations_sleeve_type")) {
            list.add(
                FilterEntity(
                    layoutType = FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                    itemType = "zhikuan_design_considerations_sleeve_type",
                    groupName = "袖型",
                    affectedRule = getCommonRule(),
                    isRecord = true
                )
            )
        }
        //袖长
        if (isShow("zhikuan_design_considerations_outside_sleeve")) {
            list.add(
                FilterEntity(
                    layoutType = FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                    itemType = "zhikuan_design_considerations_outside_sleeve",
                    groupName = "袖长",
                    affectedRule = getCommonRule(),
                    isRecord = true
                )
            )
        }
    }


    /**
     * Builds a new AssociateRule on every call, so each entity gets its own instance.
     */
    open fun getCommonRule(): AssociateRule {
        return AssociateRule(
            itemType = "ZhiKuan_item_gender",
            values = listOf("鞋靴"),
            opStrategy = FilterOpStrategy.FILTER_VISIBLE
        )
    }

    /**
     * Receives the exact itemType key of each entry. Returning false leaves that entry out of the
     * list.
     */
    open fun isShow(itemType: String): Boolean {
        return true
    }
}
