/*
 * Lists the design-detail filters for a brand page. A category entry is tied to the gender item,
 * and it is followed by color, pattern, fabric, trim, craft, silhouette and collar entries that
 * all take the base class's common rule. Unlike the other brand registers, it never calls
 * super.injectFilterItem, so the base register adds nothing to this list. It keeps the inherited
 * isShow.
 */
package com.talravel.aidata.mvp.zhikuan.brand.view.fragment.filter.register

import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseItemRegister
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy

class BrandMainNAPFilterItemRegister: ZkBaseItemRegister() {

    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL,
                itemType = "ZhiKuan_item_category",
                groupName = "品类（多选）",
                affectedRule = AssociateRule("ZhiKuan_item_gender", null, false, FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA, false),
                isRecord = true
            )
        )

        // Uses the four-column color layout and is the only entry here that leaves isRecord at its
        // default.
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_4_COLUMN_COLOR,
                itemType = "ZhiKuan_design_considerations_color",
                groupName = "色彩",
                affectedRule = getCommonRule(),
            )
        )

        // Pattern, fabric, trim, craft and collar share this two-level three-column layout; only
        // the silhouette entry below is single-level.
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL,
                itemType = "ZhiKuan_design_considerations_pattern",
                groupName = "图案",
                affectedRule = getCommonRule(),
                isRecord = true
            )
        )

        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL,
                itemType = "ZhiKuan_design_considerations_lining",
                groupName = "面料",
                affectedRule = getCommonRule(),
                isRecord = true
            )
        )

        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL,
                itemType = "ZhiKuan_design_considerations_ingredients",
                groupName = "辅料",
                affectedRule = getCommonRule(),
                isRecord = true
            )
        )

        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL,
                itemType = "ZhiKuan_design_considerations_technology",
                groupName = "工艺",
                affectedRule = getCommonRule(),
                isRecord = true
            )
        )

        // The only single-level layout in this list; its item type string is upper case after the
        // prefix, so any code matching it must use this exact spelling.
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "ZhiKuan_DESIGN_CONSIDERATIONS_SILHOUETTE",
                groupName = "廓形",
                affectedRule = getCommonRule(),
                isRecord = true
            )
        )

        // Last entry: the method returns without calling super.injectFilterItem, so each call adds
        // exactly eight entries.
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
}
