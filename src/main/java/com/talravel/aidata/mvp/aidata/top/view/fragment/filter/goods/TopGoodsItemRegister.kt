/*
 * Builds the goods filters for a top-ranking screen on top of BaseTaoBaoTopItemRegister: style,
 * price, sales volume, a recorded-goods switch, ranking type, market type and a ratio-display
 * choice. Each filter carries association rules keyed on other filter keys, mostly
 * item_taobao_top_type, and on-screen titles that decide when the filter is shown or when data is
 * refreshed. Title lists held by the class and its companion feed several of these rules, so one
 * list change moves many filters. Base items are added before these.
 */
package com.talravel.aidata.mvp.aidata.top.view.fragment.filter.goods

import com.talravel.aidata.mvp.aidata.top.view.fragment.filter.BaseTaoBaoTopItemRegister
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.AssociateRuleGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy
import com.talravel.filter_ease.core.model.GroupStrategy
import com.talravel.filter_ease.core.model.SwitchFilterEntity

/**
 * The constructor predicate is read once per injectFilterItem call. It defaults to false, so the
 * recorded-goods preset is skipped unless a caller supplies a predicate.
 */
class TopGoodsItemRegister(
    private val isAllNetworkHotRank: () -> Boolean = { false }
) : BaseTaoBaoTopItemRegister() {

    // Entries are appended in the order they appear on screen. Running it twice on the same list
    // would add a second copy of each.
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        super.injectFilterItem(list)
        // In the all-network hot rank case, the switch key below is preselected and recordStatus
        // "1" goes out with the request parameters.
        if (isAllNetworkHotRank()) {
            setRawChooseParams(mapOf("item_taobao_only_recorded_goods" to listOf("自定义")))
            setParams(mapOf("recordStatus" to "1"))
        }
        // The style filter's rule is an AND of three parts: an OR subgroup (category, or market
        // type "any"), the base industry-rank rule, and a top-type rule. Its top-type list is
        // three titles plus hotRankTitles' two, five in all.
        list.add(FilterEntity(FilterLayoutType.TITLE_WITH_3_COLUMN, "item_taobao_goods_style", groupName = "商品风格",
            affectedRule = AssociateRuleGroup(
                rules = listOf(
                    AssociateRuleGroup(
                        rules = listOf(
                            AssociateRule(
                                "item_taobao_industry_taobao_category",
                                isReverse = false
                            ),
                            AssociateRule(
                                "item_taobao_market_type",
                                listOf("any"),
                                false
                            )
                        ),
                        groupStrategy = GroupStrategy.OR,
                        opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                    ),
                    getIndustryRankRule(),
                    AssociateRule(
                        "item_taobao_top_type",
                        listOf("热门收藏榜", "飙升收藏榜", "定金预售榜") + hotRankTitles,
                        false,
                        opStrategy = FilterOpStrategy.FILTER_VISIBLE
                    )

                ),
                groupStrategy = GroupStrategy.AND
            ),
            isRecord = true,
            filterGroupName = "商品特征"
        ))

        // Price requires ranking type 行业排行 AND a top type from nine titles: three fixed, two
        // hot-rank and four visitor/add-to-cart ranks.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN, "item_taobao_interval_price",
                groupName = "价格",
                affectedRule = AssociateRuleGroup(
                    rules = listOf(
                        AssociateRule(
                            "item_taobao_ranking_type",
                            listOf("行业排行"),
                        ),
                        AssociateRule(
                            "item_taobao_top_type",
                            listOf("热门收藏榜", "飙升收藏榜", "定金预售榜") + hotRankTitles + listOf(
                                "热门访客榜",
                                "飙升访客榜",
                                "热门加购榜",
                                "飙升加购榜"
                            ),
                            false
                        )
                    ),
                    groupStrategy = GroupStrategy.AND,
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE
                ),
                filterGroupName = "商品特征"
            )
        )
        // Sales volume reuses the rule below, so it tracks industry ranking and the three sales
        // ranks only.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN, "item_taobao_interval_volume",
                groupName = "本期销量",
                affectedRule = getIndustrySaleAmountRankRule()
            )
        )

        // Uses the same key that is preset in the hot-rank case, and it is shown according to the
        // hot-rank titles.
        list.add(
            SwitchFilterEntity(
                "item_taobao_only_recorded_goods", "仅看收录商品", true,
                AssociateRule(
                    "item_taobao_top_type",
                    values = hotRankTitles,
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE
                ),
                filterGroupName = "商品特征"
            )
        )
        // The default selection 行业排行 matches the value that the price and sales-volume rules look
        // for.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_2_COLUMN, "item_taobao_ranking_type",
                groupName = "行业排行",
                defaultSelectName = "行业排行"
            )
        )
        // Market type depends only on the hot-rank titles. Its "any" value also feeds the style
        // filter's OR subgroup.
        list.add(
            FilterEntity(FilterLayoutType.TITLE_WITH_3_COLUMN, "item_taobao_market_type",
                groupName = "市场类型", affectedRule = AssociateRule(
                    "item_taobao_top_type",
                    values = hotRankTitles,
                    false,
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE
                )
            )
        )


        // Keyed on the same list that isSupportRatioType checks, so the filter and the check
        // agree. Unlike the other rules, it passes true. The default is 环比.
        list.add(
            FilterEntity(FilterLayoutType.TITLE_WITH_2_COLUMN, "item_taobao_show_chainRatio",
                groupName = "展示同环比", defaultSelectName = "环比", affectedRule = AssociateRule(
                    "item_taobao_top_type",
                    values = unSupportRatioTypeTitles,
                    true,
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE
                )
            )
        )

    }

    companion object {
        /**
         * Nine top titles, including both hot-rank titles and all four visitor/add-to-cart ranks.
         */
        val unSupportRatioTypeTitles = listOf(
            "新品销量榜",
            "新品销售额榜",
            "定金预售榜",
            "全网爆款榜",
            "爆款榜",
            "热门访客榜",
            "飙升访客榜",
            "热门加购榜",
            "飙升加购榜",
        )

        /**
         * Exact string match. For example, "热销销量榜" gives true and "爆款榜" gives false.
         */
        fun isSupportRatioType(topTitle: String): Boolean {
            return !unSupportRatioTypeTitles.contains(topTitle)
        }
    }

    // Returns a group typed as AssociateRule. It is visible only when ranking type is 行业排行 and the
    // top type is one of three sales ranks.
    fun getIndustrySaleAmountRankRule(): AssociateRule {
        return AssociateRuleGroup(
            rules = listOf(
                AssociateRule(
                    "item_taobao_ranking_type",
                    listOf("行业排行")
                ),
                AssociateRule(
                    "item_taobao_top_type",
                    listOf("热销销量榜", "飙升销量榜", "新品销量榜")
                )
            ), groupStrategy = GroupStrategy.AND,
            opStrategy = FilterOpStrategy.FILTER_VISIBLE
        )
    }

    // Changing this list changes visibility for the style, price, switch and market-type filters
    // at once.
    private val hotRankTitles = listOf("全网爆款榜", "爆款榜")
}
