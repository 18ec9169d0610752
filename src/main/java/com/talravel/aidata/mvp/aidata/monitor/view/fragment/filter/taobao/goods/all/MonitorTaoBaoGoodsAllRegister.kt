/*
 * Declares, in display order, the filter items of the goods-all monitor filter, each tagged with a
 * filterGroupName section, and marks which of them are date items. The category item
 * "item_taobao_industry_taobao_category" is the one the others depend on. The property,
 * year-season, fit-age, shop type and shop style items all refer to its itemType, so that string
 * has to stay identical in every place. The property item carries an AssociateRuleGroup of two
 * rules on the category, joined with GroupStrategy.OR under FILTER_VISIBLE_AND_REFRESH_DATA. One
 * rule lists the supported industry names from CategoryUtils, each suffixed "@~@[]:0"; the other
 * lists only "@~@[]:1".
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.taobao.goods.all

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
import com.talravel.filter_ease.core.model.UIOptionBean

class MonitorTaoBaoGoodsAllRegister(activity: FragmentActivity) : BaseDateItemRegister(activity) {

    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        // The options for this item come from the statistic-time branch of
        // MonitorTaoBaoGoodsAllDataFetcher, and defaultSelectName names the preset choice by its
        // label "近30天".
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "item_taobao_statistic_time",
                groupName = "统计时间",
                defaultSelectName = "近30天",
                filterGroupName = "基本信息"
            )
        )

        // Options come from getIndustryAndCategoryList in the fetcher; this is the source item of
        // every affectedRule in this list.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL,
                itemType = "item_taobao_industry_taobao_category",
                groupName = "品类",
                isRecord = true,
                forceRecommend = true,
                filterGroupName = "基本信息"
            )
        )

        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "item_taobao_market_type",
                groupName = "市场类型",
                filterGroupName = "基本信息"
            )
        )

        // The price, volume and collect ranges all use the TITLE_INPUT_NUM_WITH_3_COLUMN input
        // layout.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                itemType = "item_taobao_interval_price",
                groupName = "价格",
                filterGroupName = "商品特征"
            )
        )

        // Date item: its options come from the fetcher's publish-time branch, and isDateItemType
        // lists its itemType.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "item_taobao_publish_time",
                groupName = "上架时间",
                filterGroupName = "商品特征"
            )
        )

        // 属性仅在所选品类属于支持属性的行业时可见
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL,
                itemType = "item_taobao_property",
                groupName = "属性（多选）",
                displayName = "不限",
                affectedRule = AssociateRuleGroup(
                    rules = listOf(
                        AssociateRule(
                            "item_taobao_industry_taobao_category",
                            CategoryUtils.getTaoBaoIndustryNameListByIds(CategoryUtils.mTaobaoSupportIndustryPropertyTagList).map { "${it}@~@[]:0" },
                        ),
                        AssociateRule("item_taobao_industry_taobao_category", listOf("@~@[]:1"))
                    ),
                    groupStrategy = GroupStrategy.OR,
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                ),
                isRecord = true,
                uiOption = UIOptionBean(expandMoreText = "更多属性"),
                filterGroupName = "商品特征"
            )
        )

        // Year-season and fit-age entities are built by TaoBaoFilterEntityCollection; only the
        // category itemType they depend on is passed in from here.
        list.add(
            TaoBaoFilterEntityCollection.getYearSeasonFilterEntity(
                affectedByIndustryItemType = "item_taobao_industry_taobao_category"
            ))

        list.add(
            TaoBaoFilterEntityCollection.getFitAgeFilterEntity(
                affectedByIndustryItemType = "item_taobao_industry_taobao_category"
            ))

        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "item_taobao_goods_status",
                groupName = "商品状态",
                filterGroupName = "商品特征"
            )
        )

        list.add(FilterEntity(
            FilterLayoutType.TITLE_WITH_3_COLUMN,
            itemType = "item_taobao_mall_eq",
            groupName = "商场同款",
            filterGroupName = "商品特征"
        )
        )

        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                itemType = "item_taobao_interval_volume",
                groupName = "销量区间",
                filterGroupName = "商品数据"
            )
        )

        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                itemType = "item_taobao_interval_collect",
                groupName = "收藏区间",
                filterGroupName = "商品数据"
            )
        )

        // Unlike the property rule group, this AssociateRule lists no values and depends on the
        // category item alone.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                itemType = "item_taobao_shop_type",
                groupName = "店铺类型（多选）",
                affectedRule = AssociateRule(
                    itemType = "item_taobao_industry_taobao_category",
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                ),
                isRecord = true,
                filterGroupName = "店铺特征"
            )
        )

        // Uses the same category rule as shop type, but with the dynamic-level multi-select
        // layout.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_LEVEL_DYNAMIC,
                itemType = "item_taobao_shop_style",
                groupName = "店铺风格（多选）",
                affectedRule = AssociateRule(
                    itemType = "item_taobao_industry_taobao_category",
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                ),
                isRecord = true,
                filterGroupName = "店铺特征"
            )
        )

        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "item_taobao_juhuasuan",
                groupName = "聚划算",
                filterGroupName = "推广特征"
            )
        )
    }

    /**
     * Returned to BaseDateItemRegister as the date-pick parameter map, with isNotContainYesterday
     * set to true.
     */
    override fun initDatePickParams(): Map<String, Boolean> {
        return mapOf("isNotContainYesterday" to true)
    }

    /**
     * Matches exactly the two itemTypes that the fetcher fills with dateGenerate options, so any
     * new date item needs its itemType added here as well.
     */
    override fun isDateItemType(itemType: String): Boolean {
        return itemType == "item_taobao_publish_time" || itemType == "item_taobao_statistic_time"
    }

    /**
     * Both the import of filterGroupName and auto sort are switched on for this register.
     */
    override fun isEnableImportFilterGroupName(): Boolean {
        return true
    }

    override fun isEnableAutoSort(): Boolean {
        return true
    }
}
