/*
 * Builds the brand top-list filters: the inherited group item, then ranking type, market type and
 * ratio-display items. Visibility depends on rules keyed on "item_taobao_top_type", whose accepted
 * titles come from the companion lists. The overridden getGroupRule adds that key to the base
 * ranking-type condition.
 */
package com.talravel.aidata.mvp.aidata.top.view.fragment.filter.brand

import com.talravel.aidata.mvp.aidata.top.view.fragment.filter.BaseTaoBaoTopItemRegister
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.AssociateRuleGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy
import com.talravel.filter_ease.core.model.GroupStrategy

class TopBrandItemRegister : BaseTaoBaoTopItemRegister() {
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        // Calling super first keeps the group item at the head of the list, ahead of the items
        // added here.
        super.injectFilterItem(list)
        // This item is shown only while the top type is one of supportRankTypeTitles.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_2_COLUMN,
                "item_taobao_ranking_type",
                "行业排行",
                defaultSelectName = "行业排行",
                affectedRule = AssociateRule(
                    "item_taobao_top_type",
                    supportRankTypeTitles,
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE
                )
            )
        )

        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "item_taobao_market_type",
                "市场类型"
            )
        )

        // Defaults to "环比" and is shown only for top types in supportRatioTypeTitles.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_2_COLUMN,
                "item_taobao_show_chainRatio",
                "展示同环比",
                defaultSelectName = "环比",
                affectedRule = AssociateRule(
                    "item_taobao_top_type",
                    supportRatioTypeTitles,
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE
                )
            )
        )
    }

    companion object{
        val supportRatioTypeTitles = listOf(
            "热销品牌榜","飙升品牌榜","定金预售榜"
        )

        /**
         * Matches the exact string, so "热销品牌榜" gives true and any other or differently spaced
         * title gives false.
         */
        fun isSupportRatioType(topTitle:String):Boolean{
            return supportRatioTypeTitles.contains(topTitle)
        }

        /**
         * Holds the same three titles as supportRatioTypeTitles but is a separate list, so editing
         * one does not change the other.
         */
        val supportRankTypeTitles = listOf(
            "热销品牌榜","飙升品牌榜","定金预售榜"
        )

        fun isSupportRankType(topTitle:String):Boolean{
            return supportRankTypeTitles.contains(topTitle)
        }
    }

    /**
     * Under the AND group, the item applies only when the ranking type is "竞店排行" and the top type
     * is one of three titles. Those titles are written inline here and are not read from the
     * companion lists.
     */
    override fun getGroupRule(): AssociateRule {
        //依赖榜单类型 单选竞店榜单有隐藏 ，有刷新
        return AssociateRuleGroup(
            groupStrategy = GroupStrategy.AND,
            rules = listOf(
                AssociateRule(
                    "item_taobao_ranking_type",
                    listOf("竞店排行"),
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                ),
                AssociateRule(
                    "item_taobao_top_type",
                    listOf(
                        "热销品牌榜",
                        "飙升品牌榜",
                        "定金预售榜"
                    ),
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE
                )
            )
        )
    }
}
