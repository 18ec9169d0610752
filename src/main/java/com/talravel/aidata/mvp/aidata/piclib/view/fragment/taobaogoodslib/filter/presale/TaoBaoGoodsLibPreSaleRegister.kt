/*
 * Builds the filter panel for the presale goods list. injectFilterItem appends FilterEntity
 * definitions in a fixed order to the caller's list; each has a layout type, an item-type key and
 * a title. Many entries carry an affectedRule that ties them to another item's selection: the
 * range inputs to item_taobao_goods_lib_type, the shop entries to item_taobao_industry or
 * item_taobao_market_type, and the property entry to the category item. The two overrides at the
 * end return true, switching on the base class's group-name import and auto-sort options.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.filter.presale

import androidx.fragment.app.FragmentActivity

import com.talravel.aidata.mvp.aidata.industrypresale.view.fragment.filter.BaseIndustrySaleItemRegister
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.widget.filter.business.item_register.TaoBaoFilterEntityCollection
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.AssociateRuleGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy
import com.talravel.filter_ease.core.model.GroupStrategy
import com.talravel.filter_ease.core.model.UIOptionBean

/**
 * Adds only the filter definitions and the two option switches on top of
 * BaseIndustrySaleItemRegister; everything else is inherited.
 */
class TaoBaoGoodsLibPreSaleRegister(activity: FragmentActivity) : BaseIndustrySaleItemRegister(activity) {

    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        // Industry names resolved from the supported property-tag id list; each name yields one
        // value in tmp and one in tmp2, so an empty result leaves both lists empty and only tmp3
        // can match.
        var parentItems = CategoryUtils.getTaoBaoIndustryNameListByIds(
            CategoryUtils.mTaobaoSupportIndustryPropertyTagList
        )
        // Trigger values of the category rule, in the form "<industry>@~@[]:<flag>"
        var tmp = parentItems.map { it + "@~@" + "[]" + ":" + "1" + "+" }
        // Same prefix as tmp but with flag "0" and no trailing "+"; an industry name "A" gives
        // "A@~@[]:0" here and "A@~@[]:1+" in tmp.
        var tmp2 = parentItems.map { it + "@~@" + "[]" + ":" + "0" }
        // A single value with no industry prefix at all, unlike tmp and tmp2.
        var tmp3 = listOf("@~@" + "[]" + ":" + "1")

        // The property entry's three category rules sit in an inner OR group, so any one of them
        // matching is enough, and that group is the only member of the outer AND group; the
        // opStrategy is set once on the inner group rather than on each rule.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL,
                "item_taobao_property",
                "属性（多选）",
                displayName = "不限",
                affectedRule = AssociateRuleGroup(
                    rules = listOf(
                        AssociateRuleGroup(
                            rules = listOf(
                                AssociateRule(
                                    itemType = "item_taobao_industry_taobao_category",
                                    values = tmp,
                                ),
                                AssociateRule(
                                    itemType = "item_taobao_industry_taobao_category",
                                    values = tmp2,
                                ),
                                AssociateRule(
                                    itemType = "item_taobao_industry_taobao_category",
                                    values = tmp3,
                                )
                            ),
                            groupStrategy = GroupStrategy.OR,
                            opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                        )
                    ),
                    groupStrategy = GroupStrategy.AND
                ),
                isRecord = true,
                uiOption = UIOptionBean(expandMoreText = "更多属性"),
                filterGroupName = "商品特征"
            )
        )

        // Starts with a preselected option instead of the unlimited state.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "item_taobao_pre_head_time",
                "预售时间",
                defaultSelectName = "昨日"
            )
        )

        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "item_taobao_goods_status",
                "商品状态"
            )
        )

        // This rule on item_taobao_goods_lib_type lists no values, unlike the later rules on the
        // same item, which name the specific values they react to.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_2_COLUMN,
                "item_taobao_current_presale",
                "本期预售",
                affectedRule = AssociateRule(
                    itemType = "item_taobao_goods_lib_type",
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                )
            )
        )

        // Reacts only when the goods-lib type is one of the two listed values, using
        // FILTER_VISIBLE rather than the refresh variant.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_2_COLUMN,
                "item_taobao_publish_today",
                "当天上架",
                affectedRule = AssociateRule(
                    itemType = "item_taobao_goods_lib_type",
                    values = listOf("全款预售", "定金预售"),
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE
                )
            )
        )

        // Shared year/season entity built by the collection, keyed to item_taobao_industry as its
        // related item.
        list.add(TaoBaoFilterEntityCollection.getYearSeasonFilterEntity("item_taobao_industry"))

        // Shared fit-age entity, also keyed to item_taobao_industry.
        list.add(TaoBaoFilterEntityCollection.getFitAgeFilterEntity("item_taobao_industry"))

        // Narrower than the volume ranges below: its rule names only one goods-lib value.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "item_taobao_interval_reserve",
                "预定区间",
                affectedRule = AssociateRule(
                    itemType = "item_taobao_goods_lib_type",
                    values = listOf("定金预售"),
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE
                )
            )
        )

        // No affectedRule, so this range has no dependency on the goods-lib type, unlike the
        // volume ranges.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "item_taobao_interval_price",
                "价格区间"
            )
        )

        // Tied to the same two goods-lib values as the publish-today entry.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "item_taobao_interval_volume",
                "销量区间",
                affectedRule = AssociateRule(
                    itemType = "item_taobao_goods_lib_type",
                    values = listOf("全款预售", "定金预售"),
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE
                )
            )
        )

        // Like price, the collect range carries no rule.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "item_taobao_interval_collect",
                "收藏区间"
            )
        )

        // Same two-value goods-lib rule as the other volume ranges.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "item_taobao_interval_month_volume",
                "月销区间",
                affectedRule = AssociateRule(
                    itemType = "item_taobao_goods_lib_type",
                    values = listOf("全款预售", "定金预售"),
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE
                )
            )
        )

        // Same two-value goods-lib rule as the other volume ranges.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "item_taobao_interval_first_day_sale_volume",
                "上新首日销量区间",
                affectedRule = AssociateRule(
                    itemType = "item_taobao_goods_lib_type",
                    values = listOf("全款预售", "定金预售"),
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE
                )
            )
        )

        // Two-level layout with isRecord set, like the property entry.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL,
                "item_taobao_ship_address",
                "发货地",
                isRecord = true
            )
        )

        // Its selection drives the shop-rank entry's rule at the end of the list.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "item_taobao_market_type",
                "市场类型"
            )
        )

        // Plain three-column entry with no rule.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "item_taobao_mall_eq",
                "商场同款"
            )
        )

        // Depends on the industry selection with no value filter and uses
        // FILTER_VISIBLE_AND_REFRESH_DATA.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                "item_taobao_shop_type",
                "店铺类型（多选）",
                affectedRule = AssociateRule(
                    itemType = "item_taobao_industry",
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                ),
                isRecord = true
            )
        )

        // Uses a dynamic-level layout but the same industry rule as shop type.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_LEVEL_DYNAMIC,
                "item_taobao_shop_style",
                "店铺风格（多选）",
                affectedRule = AssociateRule(
                    itemType = "item_taobao_industry",
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                ),
                isRecord = true
            )
        )

        // Reacts only when item_taobao_market_type holds "天猫", which is one of the two strings
        // that TaoBaoLibRecommendParamsConvert maps to shopType.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                "item_taobao_shop_rank",
                "店铺等级（多选）",
                affectedRule = AssociateRule(
                    itemType = "item_taobao_market_type",
                    values = listOf("天猫"),
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE
                )
            )
        )
    }

    /**
     * Returns true for the base class's group-name import option.
     */
    override fun isEnableImportFilterGroupName() = true

    /**
     * Returns true for the base class's auto-sort option.
     */
    override fun isEnableAutoSort() = true
}
