/*
 * Defines the runway-book filters directly on BaseFilterItemRegister and never calls
 * super.injectFilterItem or uses a common rule, so it adds exactly three entries: column, season
 * and area. All three follow the gender item. Column uses FILTER_VISIBLE with the value list "男装"
 * and "女装"; season and area use FILTER_ONLY_DATA_REFRESH.
 */
package com.talravel.aidata.mvp.zhikuan.brand.view.fragment.filter.register

import com.talravel.filter_ease.core.base.BaseFilterItemRegister
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy

class BrandMainRunwayBookFilterItemRegister: BaseFilterItemRegister() {

    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "ZhiKuan_item_publish_type",
                groupName = "栏目",
                affectedRule = AssociateRule("ZhiKuan_item_gender", listOf("男装", "女装"), true, FilterOpStrategy.FILTER_VISIBLE)
            )
        )


        // Season and area are recorded; the column entry is not.
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "ZhiKuan_item_season",
                groupName = "季度",
                affectedRule = AssociateRule("ZhiKuan_item_gender", null, false, FilterOpStrategy.FILTER_ONLY_DATA_REFRESH),
                isRecord = true
            )
        )


        // Same rule as season plus a fifth false argument, with a two-level layout instead of a
        // single-level one.
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL,
                itemType = "ZhiKuan_item_runway_area",
                groupName = "区域",
                affectedRule = AssociateRule("ZhiKuan_item_gender", null, false, FilterOpStrategy.FILTER_ONLY_DATA_REFRESH, false),
                isRecord = true
            )
        )
    }
}
