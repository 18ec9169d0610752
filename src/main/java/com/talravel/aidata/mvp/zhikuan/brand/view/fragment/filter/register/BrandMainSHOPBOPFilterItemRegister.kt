/*
 * Builds the filter entries for the brand SHOPBOP screen by appending ten entries to the caller's
 * list in a fixed order. Unlike the runway and picture-detail registers, it does not call the base
 * injectFilterItem and does not override isShow. It therefore adds nothing beyond these ten
 * entries, and isShow keeps the base behaviour. Category is tied to the gender item type, while
 * the entries from colour onward take their rule from getCommonRule().
 */
package com.talravel.aidata.mvp.zhikuan.brand.view.fragment.filter.register

import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseItemRegister
import com.talravel.aidata.widget.filter.business.item_register.ZkFilterEntityCollection
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy

class BrandMainSHOPBOPFilterItemRegister : ZkBaseItemRegister() {

    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        list.apply {
            // Category is the only entry here whose rule names the gender item directly, using
            // FILTER_VISIBLE_AND_REFRESH_DATA.
            add(FilterEntity(
                    layoutType = FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL,
                    itemType = "ZhiKuan_item_category",
                    groupName = "品类（多选）",
                    affectedRule = AssociateRule(
                            itemType = "ZhiKuan_item_gender",
                            opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                    ),
                    isRecord = true
            ))

            add(ZkFilterEntityCollection.onlySuitFilterEntity)

            // The view-type entry sets no affectedRule and no isRecord. Its defaultSelectName is
            // 款式, which must match one of that item's option names exactly as written.
            add(FilterEntity(
                    layoutType = FilterLayoutType.TITLE_WITH_2_COLUMN,
                    itemType = "ZhiKuan_shopbop_view_type",
                    groupName = "类型",
                    defaultSelectName = "款式"
            ))

            // Colour uses the common rule but, unlike every design entry after it, does not set
            // isRecord.
            add(FilterEntity(
                    layoutType = FilterLayoutType.TITLE_WITH_4_COLUMN_COLOR,
                    itemType = "ZhiKuan_design_considerations_color",
                    groupName = "色彩",
                    affectedRule = getCommonRule()
            ))

            add(FilterEntity(
                    layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL,
                    itemType = "ZhiKuan_design_considerations_pattern",
                    groupName = "图案",
                    affectedRule = getCommonRule(),
                    isRecord = true
            ))

            add(FilterEntity(
                    layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL,
                    itemType = "ZhiKuan_design_considerations_lining",
                    groupName = "面料",
                    affectedRule = getCommonRule(),
                    isRecord = true
            ))
            add(FilterEntity(
                    layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL,
                    itemType = "ZhiKuan_design_considerations_ingredients",
                    groupName = "辅料",
                    affectedRule = getCommonRule(),
                    isRecord = true
            ))
            add(FilterEntity(
                    layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL,
                    itemType = "ZhiKuan_design_considerations_technology",
                    groupName = "工艺",
                    affectedRule = getCommonRule(),
                    isRecord = true
            ))

            // This itemType is written in upper case after the prefix, unlike the other design
            // item types, so any code matching it by string must use it exactly as it stands.
            add(FilterEntity(
                    layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                    itemType = "ZhiKuan_DESIGN_CONSIDERATIONS_SILHOUETTE",
                    groupName = "廓形",
                    affectedRule = getCommonRule(),
                    isRecord = true
            ))

            // Collar type is the last entry, so it ends up at the tail of whatever the caller
            // passed in.
            add(FilterEntity(
                    layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL,
                    itemType = "ZhiKuan_design_considerations_collar_type",
                    groupName = "领型",
                    affectedRule = getCommonRule(),
                    isRecord = true
            ))
        }
    }
}
