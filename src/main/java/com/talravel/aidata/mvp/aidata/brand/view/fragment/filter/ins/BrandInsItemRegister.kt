/*
 * Declares three filters for the brand Ins screen: category, season and region. It then appends
 * the shared filters from ZkBaseItemRegister after them, so these three come first in the list.
 * Category and season each carry an AssociateRule naming the gender item, and region has none.
 */
package com.talravel.aidata.mvp.aidata.brand.view.fragment.filter.ins

import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseItemRegister
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy

class BrandInsItemRegister : ZkBaseItemRegister() {
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        // Two-level, three-column multi-select layout whose rule uses
        // FILTER_VISIBLE_AND_REFRESH_DATA, while season below uses FILTER_ONLY_DATA_REFRESH;
        // isReverse is false for both.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL,
                "ZhiKuan_item_category",
                "品类（多选）",
                isRecord = true,
                affectedRule = AssociateRule(
                    "ZhiKuan_item_gender",
                    isReverse = false,
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                )
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "ZhiKuan_item_season",
                "季度",
                isRecord = true,
                affectedRule = AssociateRule(
                    "ZhiKuan_item_gender",
                    isReverse = false,
                    opStrategy = FilterOpStrategy.FILTER_ONLY_DATA_REFRESH,
                ),
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "ZhiKuan_item_ins_area",
                "地区",
                isRecord = true
            )
        )
        // Called last so the base items follow the three above; calling it first would change the
        // list order.
        super.injectFilterItem(list)
    }
}
