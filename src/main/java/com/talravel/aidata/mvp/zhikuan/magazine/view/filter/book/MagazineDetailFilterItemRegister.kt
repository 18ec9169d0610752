/*
 * Builds the filter rows for the magazine book screen by appending four FilterEntity definitions,
 * in order, to the list passed in. Each row is identified by an item-type key, and the param
 * converters switch on those same keys.
 */
package com.talravel.aidata.mvp.zhikuan.magazine.view.filter.book

import com.talravel.filter_ease.core.base.BaseFilterItemRegister
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy

class MagazineDetailFilterItemRegister :
    BaseFilterItemRegister() {
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        // The category row is a two-level multi-select and carries an AssociateRule to the gender
        // item with FILTER_VISIBLE_AND_REFRESH_DATA. Like the month and area rows, it sets
        // isRecord.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL,
                "ZhiKuan_item_category",
                "品类（多选）",
                affectedRule = AssociateRule(
                    itemType ="ZhiKuan_item_gender",
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                ),
                isRecord = true
            )
        )
        // Column is the only row here without isRecord.
        list.add(
            FilterEntity(FilterLayoutType.TITLE_WITH_3_COLUMN,"ZhiKuan_item_column_name",
                "栏目")
        )
        list.add(
            FilterEntity(FilterLayoutType.TITLE_WITH_3_COLUMN,"ZhiKuan_item_year_month",
                "月份",isRecord = true)
        )
        list.add(
            FilterEntity(FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,"ZhiKuan_item_fashion_shoots_area",
                "地区（多选）", isRecord = true)
        )
    }
}
