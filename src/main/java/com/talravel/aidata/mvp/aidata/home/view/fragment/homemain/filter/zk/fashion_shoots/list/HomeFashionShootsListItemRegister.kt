/*
 * Declares the fashion-shoots filter items in display order and how some depend on others. Each
 * FilterEntity gets a layout type, an item type key that the data fetcher and params converter
 * switch on, a label, and optionally an AssociateRule or AssociateRuleGroup naming the controlling
 * item and its values. The entries added here come before any that the base register appends.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.fashion_shoots.list

import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseItemRegister
import com.talravel.aidata.widget.filter.business.item_register.ZkFilterEntityCollection
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.AssociateRuleGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy
import com.talravel.filter_ease.core.model.GroupStrategy

class HomeFashionShootsListItemRegister : ZkBaseItemRegister() {
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        // Category is a two-level multi-select tied to the gender item under
        // FILTER_VISIBLE_AND_REFRESH_DATA, so a gender change acts on it; isRecord is also set on
        // most of the entries below.
        list += FilterEntity(
            FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL,
            "ZhiKuan_item_category",
            "品类（多选）",
            affectedRule = AssociateRule(
                itemType = "ZhiKuan_item_gender",
                isReverse = false,
                opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
            ),
            isRecord = true
        )
        // The shared suit entity goes between category and column name, so it takes that position
        // in the list.
        list += ZkFilterEntityCollection.getOnlySuitFilterEntity()
        // Column name has no rule of its own, but season, year-month, brand tonality and brand
        // type below all name it in their rules.
        list += FilterEntity(FilterLayoutType.TITLE_WITH_3_COLUMN, "ZhiKuan_item_column_name", "栏目")
        // With GroupStrategy.AND, season depends on both rules together: a gender selection and a
        // column name of 杂志 or 杂志大片.
        list += FilterEntity(
            FilterLayoutType.TITLE_WITH_3_COLUMN,
            "ZhiKuan_item_season",
            "季度",
            affectedRule = AssociateRuleGroup(
                rules = listOf(
                    AssociateRule(itemType = "ZhiKuan_item_gender", isReverse = false),
                    AssociateRule(
                        itemType = "ZhiKuan_item_column_name",
                        values = listOf("杂志", "杂志大片"),
                        isReverse = false
                    )
                ),
                groupStrategy = GroupStrategy.AND,
                opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
            ),
            isRecord = true
        )
        // Year-month depends only on the column name, for 广告大片 or 搭配手册, which shares no values
        // with the rule on season.
        list += FilterEntity(
            FilterLayoutType.TITLE_WITH_3_COLUMN,
            "ZhiKuan_item_year_month",
            "月份",
            affectedRule = AssociateRuleGroup(
                rules = listOf(
                    AssociateRule(
                        itemType = "ZhiKuan_item_column_name",
                        values = listOf("广告大片", "搭配手册"),
                        isReverse = false
                    )
                ),
                groupStrategy = GroupStrategy.AND,
                opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
            ),
            isRecord = true
        )
        // Area has no rule; the data fetcher fills it from getCategoryFirstList.
        list += FilterEntity(
            FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
            "ZhiKuan_item_fashion_shoots_area",
            "地区（多选）",
            isRecord = true
        )
        // This lower-case item type key must match the same spelling in the params converter, or
        // its selection is not mapped.
        list += FilterEntity(
            FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
            "zhikuan_item_brand_tonality",
            "品牌调性（多选）",
            affectedRule = AssociateRule(
                itemType = "ZhiKuan_item_column_name",
                values =  listOf( "杂志大片", "杂志"),
                isReverse = false,
                opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
            ),
            isRecord = true
        )
        // Brand type uses the same column-name values as brand tonality, so both respond to the
        // same selections.
        list += FilterEntity(
            FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
            "ZhiKuan_item_brand_type",
            "品牌类型（多选）",
            affectedRule = AssociateRule(
                itemType = "ZhiKuan_item_column_name",
                values =  listOf( "杂志大片", "杂志"),
                isReverse = false,
                opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
            ),
            isRecord = true
        )
        // Called last, so any items the base adds follow the ones above.
        super.injectFilterItem(list)
    }
}
