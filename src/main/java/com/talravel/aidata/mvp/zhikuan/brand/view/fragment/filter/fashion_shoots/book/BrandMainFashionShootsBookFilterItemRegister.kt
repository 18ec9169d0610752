/*
 * Registers the fashion-shoot book filter rows in display order: column, season, then a
 * multi-select area. Only season and area set isRecord. Season also carries an AssociateRule.
 */
package com.talravel.aidata.mvp.zhikuan.brand.view.fragment.filter.fashion_shoots.book

import com.talravel.filter_ease.core.base.BaseFilterItemRegister
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy

class BrandMainFashionShootsBookFilterItemRegister : BaseFilterItemRegister() {
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        with(list) {
            add(
                FilterEntity(
                    FilterLayoutType.TITLE_WITH_3_COLUMN, "ZhiKuan_item_column_name",
                    "栏目"
                )
            )

            // The rule ties season to the "ZhiKuan_item_gender" item with the
            // FILTER_ONLY_DATA_REFRESH strategy. The gender item itself is not added to this list.
            add(
                FilterEntity(
                    FilterLayoutType.TITLE_WITH_3_COLUMN,
                    "ZhiKuan_item_season",
                    "季度",
                    affectedRule = AssociateRule(
                        "ZhiKuan_item_gender",
                        null,
                        false,
                        opStrategy = FilterOpStrategy.FILTER_ONLY_DATA_REFRESH
                    ),
                    isRecord = true
                )
            )
            // TITLE_MULTI_WITH_3_COLUMN is the multi-select layout. Its selections become the list
            // sent as "cityList".
            add(
                FilterEntity(
                    FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                    "ZhiKuan_item_fashion_shoots_area",
                    "地区（多选）",
                    isRecord = true
                )
            )
        }
    }
}
