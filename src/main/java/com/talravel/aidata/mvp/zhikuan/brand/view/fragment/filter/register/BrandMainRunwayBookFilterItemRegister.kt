package com.talravel.aidata.mvp.zhikuan.brand.view.fragment.filter.register

import com.talravel.filter_ease.core.base.BaseFilterItemRegister
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy

/**
 * Extends BaseFilterItemRegister directly, so this register has no getCommonRule and no Zk base
 * items, only the three entries below.
 */
class BrandMainRunwayBookFilterItemRegister: BaseFilterItemRegister() {

    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        list.add(
            FilterEntity(
                type = FilterLayoutType.TITLE_WITH_3_COLUMN,
                key = "ZhiKuan_item_publish_type",
                name = "栏目",
                associateRule = AssociateRule("ZhiKuan_item_gender", listOf("男装", "女装"), true, FilterOpStrategy.FILTER_VISIBLE)
            )
        )


        // Season and area reload their data when gender changes, with FILTER_ONLY_DATA_REFRESH.
        list.add(
            FilterEntity(
                type = FilterLayoutType.TITLE_WITH_3_COLUMN,
                key = "ZhiKuan_item_season",
                name = "季度",
                associateRule = AssociateRule("ZhiKuan_item_gender", null, false, FilterOpStrategy.FILTER_ONLY_DATA_REFRESH),
                isRequestData = true
            )
        )


        list.add(
            FilterEntity(
                type = FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL,
                key = "ZhiKuan_item_runway_area",
                name = "区域",
                associateRule = AssociateRule("ZhiKuan_item_gender", null, false, FilterOpStrategy.FILTER_ONLY_DATA_REFRESH, false),
                isRequestData = true
            )
        )
    }
}
