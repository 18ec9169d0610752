/*
 * Declares the shop page's filter items and the rules that tie them to other items. After the base
 * items it appends, in order, shop type, shop style, ranking type, market type and chain ratio.
 * Shop type and shop style carry the same rule tree over the industry and top type items. Ranking
 * type and chain ratio depend on top type through the companion lists, and market type has no
 * rule. The companion checks let callers ask by top-list title whether the ratio and rank options
 * apply, using the same lists the rules use.
 */
package com.talravel.aidata.mvp.aidata.top.view.fragment.filter.shop

import com.talravel.aidata.mvp.aidata.top.view.fragment.filter.BaseTaoBaoTopItemRegister
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.AssociateRuleGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy
import com.talravel.filter_ease.core.model.GroupStrategy

class TopShopItemRegister : BaseTaoBaoTopItemRegister() {

    companion object {
        /**
         * This list is the value set of the chain ratio item's top type rule, which has isReverse
         * true, and isSupportRatioType checks the same list.
         */
        val unSupportRatioTypeTitles =
            listOf(
                "新品销量榜",
                "新品销售额榜",
                "上新款式榜"
            )

        /**
         * This list is used the same way by the ranking type rule and isSupportRankType. Its
         * single title is also in the ratio list, so that title fails both checks.
         */
        val unSupportRankTypeTitles =
            listOf("上新款式榜")

        /**
         * Matching is exact, so 热门收藏榜 returns true and each of the three listed titles returns
         * false.
         */
        fun isSupportRatioType(topTitle: String): Boolean {
            return !unSupportRatioTypeTitles.contains(topTitle)
        }

        /**
         * Only 上新款式榜 returns false.
         */
        fun isSupportRankType(topTitle: String): Boolean {
            return !unSupportRankTypeTitles.contains(topTitle)
        }
    }

    /**
     * Ranking type defaults to 行业排行 and chain ratio to 环比. These are the same labels
     * TaoBaoShopDataFetcher builds for those two types, so each default names an option that
     * exists.
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        // The base items are added first, so every entry below follows them in the list.
        super.injectFilterItem(list)
        /**店铺类型*/
        val rule1 = AssociateRuleGroup(
            groupStrategy = GroupStrategy.AND,
            rules = listOf(
                AssociateRule(
                    "item_taobao_industry",
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA,
                    isReverse = false
                ),
                AssociateRuleGroup(
                    groupStrategy = GroupStrategy.OR,
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE,
                    rules = listOf(
                        AssociateRuleGroup(
                            groupStrategy = GroupStrategy.AND,
                            opStrategy = FilterOpStrategy.FILTER_VISIBLE,
                            rules = listOf(
                                getIndustryRankRule(),
                                AssociateRule(
                                    "item_taobao_top_type",
                                    listOf("热门收藏榜", "飙升收藏榜"),
                                    opStrategy = FilterOpStrategy.FILTER_VISIBLE,
                                    isReverse = false
                                ),
                            )
                        ),
                        AssociateRule(
                            "item_taobao_top_type",
                            listOf("上新款式榜"),
                            opStrategy = FilterOpStrategy.FILTER_VISIBLE
                        ),
                    )
                )
            )
        )

        // rule1 is an AND of two parts. The first is the industry rule, with
        // FILTER_VISIBLE_AND_REFRESH_DATA and isReverse false. The second is an OR of two
        // branches: either getIndustryRankRule() together with top type in 热门收藏榜 or 飙升收藏榜, or top
        // type equal to 上新款式榜. Because rule1 uses REFRESH_DATA, a change of industry can both show
        // or hide this item and trigger a reload.
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "item_taobao_shop_type",
                groupName = "店铺类型",
                affectedRule = rule1,
                isRecord = true,
                filterGroupName = "店铺特征",
            )
        )

        /**店铺风格*/
        val rule2 = AssociateRuleGroup(
            groupStrategy = GroupStrategy.AND,
            rules = listOf(
                AssociateRule(
                    "item_taobao_industry",
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA,
                    isReverse = false
                ),
                AssociateRuleGroup(
                    groupStrategy = GroupStrategy.OR,
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE,
                    rules = listOf(
                        AssociateRuleGroup(
                            groupStrategy = GroupStrategy.AND,
                            opStrategy = FilterOpStrategy.FILTER_VISIBLE,
                            rules = listOf(
                                getIndustryRankRule(),
                                AssociateRule(
                                    "item_taobao_top_type",
                                    listOf("热门收藏榜", "飙升收藏榜"),
                                    opStrategy = FilterOpStrategy.FILTER_VISIBLE,
                                    isReverse = false,
                                ),
                            )
                        ),
                        AssociateRule(
                            "item_taobao_top_type",
                            listOf("上新款式榜"),
                            opStrategy = FilterOpStrategy.FILTER_VISIBLE,
                        ),
                    )
                )
            )
        )

        // rule2 repeats rule1 node for node, so a change to one must be copied to the other, or
        // shop type and shop style will react differently. Both items are recorded and share the
        // filter group 店铺特征.
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN_LEVEL_DYNAMIC,
                itemType = "item_taobao_shop_style",
                groupName = "店铺风格",
                affectedRule = rule2,
                isRecord = true,
                filterGroupName = "店铺特征",
            )
        )

        /**行业排行*/
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_2_COLUMN,
                itemType = "item_taobao_ranking_type",
                groupName = "行业排行",
                defaultSelectName = "行业排行",
                affectedRule = AssociateRule(
                    "item_taobao_top_type",
                    unSupportRankTypeTitles,
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE,
                    isReverse = true,
                ),
            )
        )

        /**市场类型*/
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "item_taobao_market_type",
                groupName = "市场类型",
            )
        )

        /**展示同环比*/
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_2_COLUMN,
                itemType = "item_taobao_show_chainRatio",
                groupName = "展示同环比",
                defaultSelectName = "环比",
                affectedRule = AssociateRule(
                    "item_taobao_top_type",
                    unSupportRatioTypeTitles,
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE,
                    isReverse = true,
                ),
            )
        )
    }


}
