/*
 * Registers the shared group-selection filter item for the Taobao top lists and builds the rules
 * that tie other items to the "item_taobao_ranking_type" selection. Subclasses call
 * injectFilterItem through super and may override getGroupRule to narrow when the group item
 * applies.
 */
package com.talravel.aidata.mvp.aidata.top.view.fragment.filter

import com.talravel.filter_ease.core.base.BaseFilterItemRegister
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy
import com.talravel.filter_ease.core.model.UIOptionBean

open class BaseTaoBaoTopItemRegister : BaseFilterItemRegister() {
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL,
                "item_taobao_competing_shop_grouping",
                "分组选择",
                defaultSelectName = "团队监控-全部分组",
                isRecord = true,
                uiOption = UIOptionBean(
                    isNeedRenameSameTitle = true
                ),
                affectedRule = getGroupRule()
            )
        )
    }


    /**
     * This is open so a subclass can swap the rule. It is read when injectFilterItem builds the
     * group entity.
     */
    open fun getGroupRule(): AssociateRule {
        //单选竞店榜单有隐藏，有刷新
        return AssociateRule(
            "item_taobao_ranking_type",
            listOf("竞店排行"),
            opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
        )
    }

    /**
     * Uses the same ranking-type key as the group rule, but it matches "行业排行" and only toggles
     * visibility, without a data refresh.
     */
    fun getIndustryRankRule(): AssociateRule {
        return AssociateRule(
            "item_taobao_ranking_type",
            listOf("行业排行"),
            opStrategy = FilterOpStrategy.FILTER_VISIBLE
        )
    }
}
