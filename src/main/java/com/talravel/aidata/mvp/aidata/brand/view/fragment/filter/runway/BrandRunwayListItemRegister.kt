/*
 * Declares the three filters of the brand runway list: column, season and area. Each is tied
 * through an AssociateRule to the gender item. super.injectFilterItem is not called, so this
 * override appends only these three, in this order.
 */
package com.talravel.aidata.mvp.aidata.brand.view.fragment.filter.runway

import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseItemRegister
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy

class BrandRunwayListItemRegister : ZkBaseItemRegister() {
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        // Column is the only rule here with values (the two gender labels), with isReverse true
        // and FILTER_VISIBLE. No isRecord is passed, so it takes the FilterEntity default.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "ZhiKuan_item_publish_type",
                "栏目",
                affectedRule = AssociateRule(
                    "ZhiKuan_item_gender",
                    values = listOf("男装", "女装"),
                    isReverse = true,
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE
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
        // Area uses a two-level layout, so its selections go through
        // BrandRunwayListParamsConvert.convertMultiLevel and are sent as cityList.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL,
                "ZhiKuan_item_runway_area",
                "区域",
                isRecord = true,
                affectedRule = AssociateRule(
                    "ZhiKuan_item_gender",
                    isReverse = false,
                    opStrategy = FilterOpStrategy.FILTER_ONLY_DATA_REFRESH,
                ),
            )
        )
    }
}
