/*
 * Declares this screen's six filter entries in order and does not call the base register's
 * injectFilterItem. Column name drives the rest. Season, month, brand tonality and brand type each
 * carry a rule on ZhiKuan_item_column_name that lists the column values they react to, along with
 * FILTER_VISIBLE_AND_REFRESH_DATA. Season also depends on gender. Column name and area carry no
 * rule.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.fashion_shoots.book

import com.talravel.filter_ease.core.base.BaseFilterItemRegister
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.AssociateRuleGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy
import com.talravel.filter_ease.core.model.GroupStrategy

class HomeBookFashionShootsItemRegister : BaseFilterItemRegister() {
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        // Column name is single-select and is the only entry here without isRecord.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "ZhiKuan_item_column_name",
                "栏目"
            )
        )
        // Two rules are joined with GroupStrategy.AND. The gender rule lists no values, and the
        // column rule lists 杂志大片 and 杂志. The op strategy sits on the group, not on each rule.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "ZhiKuan_item_season",
                "季度",
                affectedRule = AssociateRuleGroup(
                    rules = listOf(
                        AssociateRule("ZhiKuan_item_gender", isReverse = false),
                        AssociateRule(
                            "ZhiKuan_item_column_name", listOf(
                                "杂志大片",
                                "杂志"
                            ), false
                        )
                    ),
                    groupStrategy = GroupStrategy.AND,
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                ),
                isRecord = true
            )
        )
        // Month's group holds a single rule, so AND has nothing to combine. It lists a different
        // pair of column values, 广告大片 and 搭配手册, from the pair season uses.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "ZhiKuan_item_year_month",
                "月份",
                affectedRule = AssociateRuleGroup(
                    rules = listOf(
                        AssociateRule("ZhiKuan_item_column_name", listOf(
                            "广告大片",
                            "搭配手册"), false)
                    ),
                    groupStrategy = GroupStrategy.AND,
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                ),
                isRecord = true
            )
        )
        // Area has no associate rule, so no other choice on this screen changes it.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                "ZhiKuan_item_fashion_shoots_area",
                "地区（多选）",
                isRecord = true
            )
        )

        // Brand tonality and the brand-type entry after it use a plain AssociateRule with the same
        // column values as season, and pass the op strategy positionally.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                "zhikuan_item_brand_tonality",
                "品牌调性（多选）",
                affectedRule = AssociateRule(
                    "ZhiKuan_item_column_name", listOf(
                        "杂志大片",
                        "杂志"
                    ), false, FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                ),
                isRecord = true
            )
        )
        // 品牌类型
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                "ZhiKuan_item_brand_type",
                "品牌类型（多选）",
                affectedRule = AssociateRule(
                    "ZhiKuan_item_column_name", listOf(
                        "杂志大片",
                        "杂志"
                    ), false, FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                ),
                isRecord = true
            )
        )

    }
}
