package com.talravel.aidata.mvp.zhikuan.brand.view.fragment.filter.register

import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseItemRegister
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy

class BrandMainNAPFilterItemRegister: ZkBaseItemRegister() {

    /**
     * super.injectFilterItem is never called, so this register contributes only these eight
     * entries, with none from ZkBaseItemRegister.
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        list.add(
            FilterEntity(
                type = FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL,
                key = "ZhiKuan_item_category",
                name = "品类（多选）",
                associateRule = AssociateRule("ZhiKuan_item_gender", null, false, FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA, false),
                isRequestData = true
            )
        )

        // The colour entry is the only one here without isRequestData, so it takes the
        // FilterEntity default for that flag.
        list.add(
            FilterEntity(
                type = FilterLayoutType.TITLE_WITH_4_COLUMN_COLOR,
                key = "ZhiKuan_design_considerations_color",
                name = "色彩",
                associateRule = getCommonRule(),
            )
        )

        list.add(
            FilterEntity(
                type = FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL,
                key = "ZhiKuan_design_considerations_pattern",
                name = "图案",
                associateRule = getCommonRule(),
                isRequestData = true
            )
        )

        list.add(
            FilterEntity(
                type = FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL,
                key = "ZhiKuan_design_considerations_lining",
                name = "面料",
                associateRule = getCommonRule(),
                isRequestData = true
            )
        )

        list.add(
            FilterEntity(
                type = FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL,
                key = "ZhiKuan_design_considerations_ingredients",
                name = "辅料",
                associateRule = getCommonRule(),
                isRequestData = true
            )
        )

        list.add(
            FilterEntity(
                type = FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL,
                key = "ZhiKuan_design_considerations_technology",
                name = "工艺",
                associateRule = getCommonRule(),
                isRequestData = true
            )
        )

        // This key's casing differs from its siblings. String comparison in Kotlin is
        // case-sensitive, so every lookup must use exactly this spelling.
        list.add(
            FilterEntity(
                type = FilterLayoutType.TITLE_WITH_3_COLUMN,
                key = "ZhiKuan_DESIGN_CONSIDERATIONS_SILHOUETTE",
                name = "廓形",
                associateRule = getCommonRule(),
                isRequestData = true
            )
        )

        list.add(
            FilterEntity(
                type = FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL,
                key = "ZhiKuan_design_considerations_collar_type",
                name = "领型",
                associateRule = getCommonRule(),
                isRequestData = true
            )
        )
    }
}
