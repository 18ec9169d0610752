/*
 * Declares the filter items of the fashion-shoots design panel and how their visibility depends on
 * each other. Most dependent items hang off the column item. Each AssociateRule names a source
 * item type and, where given, the source values it reacts to. FILTER_VISIBLE_AND_REFRESH_DATA ties
 * the dependent item's visibility and data to that source. The item type strings must match the
 * ones the data fetcher and params converter switch on.
 */
package com.talravel.aidata.mvp.zhikuan.design.view.fragment.filter.fashion_shoots

import androidx.fragment.app.FragmentActivity

import com.talravel.aidata.mvp.zhikuan.design.view.fragment.filter.BaseDesignItemRegister
import com.talravel.aidata.widget.filter.business.item_register.ZkFilterEntityCollection
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.AssociateRuleGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy
import com.talravel.filter_ease.core.model.GroupStrategy

/**
 * 服饰大片 筛选条目注册器
 */
class DesignFashionShootsFilterItemRegister(activity: FragmentActivity) :
    BaseDesignItemRegister(activity) {

    /**
     * Date config handed to the base register, with both flags set to true for this panel.
     */
    override fun getDateConfigParams(): Map<String, Boolean> {
        return mapOf("isZk" to true, "isContainToday" to true)
    }

    /**
     * Display order follows the order of the add calls, and the base items are appended after all
     * of them.
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "ZhiKuan_item_gender",
                "行业",
                isRecord = true
            )
        )
        // Category depends only on the gender item.
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL,
                itemType = "ZhiKuan_item_category",
                "品类（多选）",
                isRecord = true,
                affectedRule = AssociateRule(
                    "ZhiKuan_item_gender",
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                )
            )
        )
        list.add(
            ZkFilterEntityCollection.onlySuitFilterEntity
        )
        // Column has no rule of its own, but it is the source for season, month, brand tonality
        // and brand type below.
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "ZhiKuan_item_column_name",
                "栏目"
            )
        )
        // Season uses a group of two rules combined with GroupStrategy.AND. The gender rule lists
        // no values, and the column rule lists 杂志 and 杂志大片.
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "ZhiKuan_item_season",
                "季度",
                isRecord = true,
                affectedRule = AssociateRuleGroup(
                    rules = listOf(
                        AssociateRule(
                            "ZhiKuan_item_gender",
                        ),
                        AssociateRule(
                            "ZhiKuan_item_column_name",
                            values = listOf("杂志", "杂志大片")
                        )
                    ),
                    groupStrategy = GroupStrategy.AND,
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                )
            )
        )
        // Month's group holds a single rule, so the AND strategy adds nothing beyond it. It reacts
        // to the column values 广告大片 and 搭配手册, none of which appear in season's column rule.
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "ZhiKuan_item_year_month",
                "月份",
                isRecord = true,
                affectedRule = AssociateRuleGroup(
                    rules = listOf(
                        AssociateRule(
                            "ZhiKuan_item_column_name",
                            values = listOf("广告大片", "搭配手册")
                        )
                    ),
                    groupStrategy = GroupStrategy.AND,
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                )
            )
        )
        // Area has no affectedRule, so no other item controls it.
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                itemType = "ZhiKuan_item_fashion_shoots_area",
                "地区（多选）",
                isRecord = true
            )
        )
        // Brand tonality and brand type use the same column rule with 杂志大片 and 杂志, so both react
        // to the same column values.
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                itemType = "zhikuan_item_brand_tonality",
                "品牌调性（多选）",
                isRecord = true,
                affectedRule = AssociateRule(
                    "ZhiKuan_item_column_name",
                    values = listOf("杂志大片", "杂志"),
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                )
            )
        )
        // On this panel brand type is tied to the column item, unlike the FaFaQi panel, where it
        // has no rule.
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                itemType = "ZhiKuan_item_brand_type",
                "品牌类型（多选）",
                isRecord = true,
                affectedRule = AssociateRule(
                    "ZhiKuan_item_column_name",
                    values = listOf("杂志大片", "杂志"),
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                )
            )
        )
        // Runs after all local items, so the base items follow them in the list.
        super.injectFilterItem(list)
    }
}
