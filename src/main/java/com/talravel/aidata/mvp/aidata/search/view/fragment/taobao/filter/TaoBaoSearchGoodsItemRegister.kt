/*
 * Builds the Taobao goods search filter set by appending entries, in a fixed sequence, to the list
 * the framework passes in. The year/season and fit-age entries come from the shared entity
 * collection; the rest are built here. The property, shop type and shop style entries carry
 * associate rules keyed on industry items with the FILTER_VISIBLE_AND_REFRESH_DATA strategy. The
 * ship-address entry and those three are the ones with isRecord set.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.taobao.filter

import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.widget.filter.business.item_register.TaoBaoFilterEntityCollection
import com.talravel.filter_ease.core.base.BaseFilterItemRegister
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.AssociateRuleGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy
import com.talravel.filter_ease.core.model.GroupStrategy
import com.talravel.filter_ease.core.model.UIOptionBean

class TaoBaoSearchGoodsItemRegister : BaseFilterItemRegister() {
    override fun injectFilterItem(list: MutableList<FilterEntity<out Any>>) {
//      淘宝属性
        val taobaoIndustryNameList = CategoryUtils.getTaoBaoIndustryNameListByIds(CategoryUtils.mTaobaoSupportIndustryPropertyTagList)
        // This builds three rules, combined with OR below. The first and third are keyed on
        // item_taobao_industry_taobao_category: the first uses each supported industry name
        // formatted into a pattern, the third a single fixed pattern. The second is keyed on
        // item_taobao_industry with the raw names. If no names come back, the first two rules get
        // empty value lists.
        val taobaoIndustryRequestList = listOf(AssociateRule("item_taobao_industry_taobao_category",
                taobaoIndustryNameList.map {
                    "$it@~@[]:1+"
                }),
                AssociateRule("item_taobao_industry", taobaoIndustryNameList.map { it }),
                AssociateRule("item_taobao_industry_taobao_category", listOf("@~@[]:1")))
        // The property entry is a two-level, three-column multi-select. It carries the OR group
        // above and a custom expand-more label.
        list.add(FilterEntity(FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL,
                "item_taobao_property", "属性（多选）", null, "", false, "不限",
                affectedRule = AssociateRuleGroup(rules = taobaoIndustryRequestList,
                        groupStrategy = GroupStrategy.OR, opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA),
                isRecord = true,
                uiOption = UIOptionBean(expandMoreText = "更多属性")
        ))
        list.add(TaoBaoFilterEntityCollection.getYearSeasonFilterEntity())
        list.add(TaoBaoFilterEntityCollection.getFitAgeFilterEntity())
        // These three numeric-input range entries for price, sales volume and favourites rely on
        // constructor defaults beyond layout, key and title.
        list.add(FilterEntity(FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "item_taobao_interval_price", "价格"))
        list.add(FilterEntity(FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "item_taobao_interval_volume", "销量区间"))
        list.add(FilterEntity(FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "item_taobao_interval_collect", "收藏区间"))
        list.add(FilterEntity(FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL,
                "item_taobao_ship_address", "发货地", isRecord = true))
        // The entries from here to the shop type entry are plain three-column single-selects with
        // no associate rule.
        list.add(FilterEntity(FilterLayoutType.TITLE_WITH_3_COLUMN,
                "item_taobao_juhuasuan", "聚划算"))

        list.add(FilterEntity(FilterLayoutType.TITLE_WITH_3_COLUMN,
                "item_taobao_mall_eq", "商场同款"))

        list.add(FilterEntity(FilterLayoutType.TITLE_WITH_3_COLUMN,
                "item_taobao_goods_status", "商品状态"))

        list.add(FilterEntity(FilterLayoutType.TITLE_WITH_3_COLUMN,
                "item_taobao_market_type", "市场类型"))

        // This rule is keyed only on item_taobao_industry, so the rule's values stay at their
        // defaults, unlike the property entry's rules.
        list.add(FilterEntity(FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                "item_taobao_shop_type", "店铺类型（多选）",
                affectedRule = AssociateRule("item_taobao_industry",
                        opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA),
                isRecord = true))

        // This entry uses the same rule and strategy as shop type, but with the dynamic-level
        // multi-select layout.
        list.add(FilterEntity(FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_LEVEL_DYNAMIC,
                "item_taobao_shop_style", "店铺风格（多选）",
                affectedRule = AssociateRule("item_taobao_industry",
                        opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA),
                isRecord = true))
    }
}
