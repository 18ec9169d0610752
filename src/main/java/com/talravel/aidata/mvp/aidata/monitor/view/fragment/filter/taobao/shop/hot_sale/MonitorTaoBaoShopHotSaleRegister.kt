/*
 * Builds the filter entries for the Taobao shop hot-sale monitor. injectFilterItem appends every
 * entry in a fixed order, and filterGroupName sorts them into five sections: basic info, product
 * features, product data, shop features and promotion. Several entries point their affectedRule at
 * the category item, item_taobao_industry_taobao_category, so that item is the one they are keyed
 * to. isDateItemType marks the two time entries for BaseDateItemRegister. The remaining overrides
 * only return fixed values that the base class reads.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.taobao.shop.hot_sale

import androidx.fragment.app.FragmentActivity
import com.talravel.aidata.mvp.aidata.shop.view.fragment.filter.BaseDateItemRegister
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.widget.filter.business.item_register.TaoBaoFilterEntityCollection
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.AssociateRuleGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy
import com.talravel.filter_ease.core.model.GroupStrategy
import com.talravel.filter_ease.core.model.SwitchFilterEntity
import com.talravel.filter_ease.core.model.UIOptionBean

class MonitorTaoBaoShopHotSaleRegister(activity: FragmentActivity) : BaseDateItemRegister(activity) {
    /**
     * Item type strings are the keys that the other members match on. Renaming one here also means
     * renaming it in isDateItemType and in every affectedRule that names it.
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        // Statistic time preselects '近7天'. It is one of the two types that isDateItemType reports
        // as a date item.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "item_taobao_statistic_time",
                "统计时间",
                defaultSelectName = "近7天",
                filterGroupName = "基本信息",
            )
        )

        // Category is the item that the smart filter, property, shop type and shop style rules all
        // target. forceRecommend is set on this entry alone in this list.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL,
                "item_taobao_industry_taobao_category",
                "品类",
                isRecord = true,
                forceRecommend = true,
                filterGroupName = "基本信息",
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "item_taobao_market_type",
                "市场类型",
                filterGroupName = "基本信息",
            )
        )
        // Preselects '热销商品'. The new-product register reuses the same item type with a different
        // label, layout and default.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "item_taobao_hot_sale_type",
                "热销类型",
                defaultSelectName = "热销商品",
                filterGroupName = "基本信息",
            )
        )
        // Price uses the numeric-input layout, as do the sales-volume and collection ranges in the
        // product data section.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "item_taobao_interval_price",
                "价格",
                filterGroupName = "商品特征",
            )
        )
        // First publish time is the second date item that isDateItemType names.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "item_taobao_first_publish_time",
                "首次上架时间",
                filterGroupName = "商品特征",
            )
        )
        // The switch's rule targets the category item. Its values are the industry names looked up
        // from the ids in mTaobaoSupportSmartFilterIndustryList, resolved each time
        // injectFilterItem runs.
        list.add(
            SwitchFilterEntity(
                "item_taobao_smart_filter",
                "智能过滤",
                affectedRule = AssociateRule(
                    itemType = "item_taobao_industry_taobao_category",
                    values = CategoryUtils.getTaoBaoIndustryNameListByIds(
                        CategoryUtils.mTaobaoSupportSmartFilterIndustryList
                    ),
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                ),
                filterGroupName = "商品特征",
            )
        )
        // Two rules on the category item are combined with GroupStrategy.OR. The first takes each
        // industry name from the property-tag id list and appends '@~@[]:0', so a name X becomes
        // 'X@~@[]:0'. The second rule lists only the literal '@~@[]:1'.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL,
                "item_taobao_property",
                "属性（多选）",
                displayName = "不限",
                affectedRule = AssociateRuleGroup(
                    rules = listOf(
                        AssociateRule(
                            itemType = "item_taobao_industry_taobao_category",
                            values = CategoryUtils.getTaoBaoIndustryNameListByIds(
                                CategoryUtils.mTaobaoSupportIndustryPropertyTagList
                            ).map { "$it@~@[]:0" },
                        ),
                        AssociateRule(
                            itemType = "item_taobao_industry_taobao_category",
                            values = listOf("@~@[]:1"),
                        )
                    ),
                    groupStrategy = GroupStrategy.OR,
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA,
                ),
                isRecord = true,
                uiOption = UIOptionBean(
                    expandMoreText = "更多属性",
                ),
                filterGroupName = "商品特征",
            )
        )
        // Year/season and fit-age entries are built by TaoBaoFilterEntityCollection from the
        // category item type passed in. The next line does the same.
        list.add(TaoBaoFilterEntityCollection.getYearSeasonFilterEntity("item_taobao_industry_taobao_category"))
        list.add(TaoBaoFilterEntityCollection.getFitAgeFilterEntity("item_taobao_industry_taobao_category"))
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "item_taobao_goods_status",
                "商品状态",
                filterGroupName = "商品特征",
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "item_taobao_mall_eq",
                "商场同款",
                filterGroupName = "商品特征",
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL,
                "item_taobao_ship_address",
                "发货地",
                isRecord = true,
                filterGroupName = "商品特征",
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "item_taobao_interval_volume",
                "销量区间",
                filterGroupName = "商品数据",
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "item_taobao_interval_collect",
                "收藏区间",
                filterGroupName = "商品数据",
            )
        )
        // This rule names only the category item, with no values list and isReverse false. The
        // shop style entry below uses the same rule shape.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                "item_taobao_shop_type",
                "店铺类型（多选）",
                isRecord = true,
                affectedRule = AssociateRule(
                    itemType = "item_taobao_industry_taobao_category",
                    isReverse = false,
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                ),
                filterGroupName = "店铺特征",
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_LEVEL_DYNAMIC,
                "item_taobao_shop_style",
                "店铺风格（多选）",
                isRecord = true,
                affectedRule = AssociateRule(
                    itemType = "item_taobao_industry_taobao_category",
                    isReverse = false,
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                ),
                filterGroupName = "店铺特征",
            )
        )
        // Juhuasuan is the only entry in the promotion group and the last one added.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "item_taobao_juhuasuan",
                "聚划算",
                filterGroupName = "推广特征"
            )
        )
    }

    /**
     * Exactly these two types count as date items. Every other type returns false, including any
     * new time entry, until it is listed here.
     */
    override fun isDateItemType(itemType: String): Boolean {
        return itemType == "item_taobao_first_publish_time" || itemType == "item_taobao_statistic_time"
    }

    /**
     * The method takes no item type, so both date items get this one map, with
     * isNotContainYesterday set to true.
     */
    override fun initDatePickParams(): Map<String, Boolean> {
        return mapOf("isNotContainYesterday" to true)
    }

    /**
     * Returns true unconditionally, turning on the base class's auto-sort option for this
     * register.
     */
    override fun isEnableAutoSort(): Boolean {
        return true
    }

    /**
     * Always true, turning on the base class's option for importing each entry's filterGroupName.
     */
    override fun isEnableImportFilterGroupName(): Boolean
         = true
}
