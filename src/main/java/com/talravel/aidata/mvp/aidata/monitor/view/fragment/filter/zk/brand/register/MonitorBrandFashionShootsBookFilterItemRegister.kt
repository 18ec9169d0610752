/*
 * Builds a filter list of four entries: 行业 (gender), 栏目 (column name), 季度 (season) and a
 * multi-select 地区 area item. The season entry is linked to the gender entry by an AssociateRule.
 * Gender, season and area are flagged isRecord. The column-name entry is neither flagged nor
 * linked.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.zk.brand.register

import com.talravel.filter_ease.core.base.BaseFilterItemRegister
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy

class MonitorBrandFashionShootsBookFilterItemRegister: BaseFilterItemRegister() {
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "ZhiKuan_item_gender",
                "行业",
                isRecord = true
            )
        )
        // Plain column-name entry with no rule and no isRecord flag.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "ZhiKuan_item_column_name",
                "栏目"
            )
        )
        // Same season rule as the other registers in this package: gender item, values "any",
        // FILTER_ONLY_DATA_REFRESH.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "ZhiKuan_item_season",
                "季度",
                affectedRule = AssociateRule(
                    itemType = "ZhiKuan_item_gender",
                    values = listOf("any"),
                    false,
                    opStrategy = FilterOpStrategy.FILTER_ONLY_DATA_REFRESH
                ),
                isRecord = true
            )
        )
        // Uses the TITLE_MULTI_WITH_3_COLUMN layout, a single level, unlike the two-level category
        // layout elsewhere.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                "ZhiKuan_item_fashion_shoots_area",
                "地区（多选）",
                isRecord = true
            )
        )
    }
}
