/*
 * Declares the filter items of the shop-detail goods filter and marks the one that uses the date
 * picker. injectFilterItem appends FilterEntity definitions in a fixed order. The smart-filter
 * switch, property and year-season items carry rules keyed on
 * "item_taobao_industry_taobao_category" with FILTER_VISIBLE_AND_REFRESH_DATA. Their visibility
 * and data therefore follow the chosen category. isDateItemType and initDatePickParams override
 * BaseDateItemRegister hooks, and the itemType strings are the keys the matching data fetcher
 * branches on.
 */
package com.talravel.aidata.mvp.aidata.shop.view.fragment.filter.goods

import androidx.fragment.app.FragmentActivity

import com.talravel.aidata.mvp.aidata.shop.view.fragment.filter.BaseDateItemRegister
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.AssociateRuleGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy
import com.talravel.filter_ease.core.model.GroupStrategy
import com.talravel.filter_ease.core.model.SwitchFilterEntity
import com.talravel.filter_ease.core.model.UIOptionBean

class TaoBaoShopDetailGoodsItemRegister(activity: FragmentActivity) : BaseDateItemRegister(activity) {

    /**
     * Only the publish-time item is treated as a date item. Every other itemType, including the
     * price and volume intervals, returns false.
     */
    override fun isDateItemType(itemType: String): Boolean {
        return itemType == "item_taobao_publish_time"
    }

    /**
     * Sets a single flag, isNotContainYesterday, to true. It is passed as a date-picker parameter.
     */
    override fun initDatePickParams(): Map<String, Boolean> {
        return mapOf("isNotContainYesterday" to true)
    }

    /**
     * Items are appended in this order to the caller's list. The first entries carry
     * filterGroupName values "基本信息" or "商品特征", and the entries from year-season onward set none.
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        list.add(FilterEntity(itemType = "item_taobao_industry_taobao_category", groupName = "品类", layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL, filterGroupName = "基本信息"))
        list.add(
                FilterEntity(itemType = "item_taobao_interval_price", groupName = "价格", layoutType = FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN, filterGroupName = "商品特征")
        )
        list.add(FilterEntity(itemType = "item_taobao_interval_current_price", groupName = "当前到手价", layoutType = FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN, filterGroupName = "商品特征"))
        list.add(FilterEntity(itemType = "item_taobao_interval_history_min_price", groupName = "历史最低价", layoutType = FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN, filterGroupName = "商品特征"))
        list.add(FilterEntity(itemType = "item_taobao_publish_time", groupName = "上架时间", layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN, filterGroupName = "商品特征"))

        // The switch's rule lists industry names from
        // CategoryUtils.mTaobaoSupportSmartFilterIndustryList. Those names are matched against the
        // category item, whose selection can change the switch's visibility and data.
        list.add(
                SwitchFilterEntity(
                        "item_taobao_smart_filter", "智能过滤",
                        affectedRule = AssociateRule("item_taobao_industry_taobao_category",
                                CategoryUtils.getTaoBaoIndustryNameListByIds(CategoryUtils.mTaobaoSupportSmartFilterIndustryList),
                                opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA)
                )
        )

        // Appends the suffix "@~@[]:0" to each supported property-industry name. For example, a
        // name X becomes "X@~@[]:0", the value form the first rule below compares against the
        // category item.
        val taoBaoPropertyTempList = CategoryUtils.getTaoBaoIndustryNameListByIds(CategoryUtils.mTaobaoSupportIndustryPropertyTagList).map {
            "$it@~@[]:0"
        }
        // Uses an OR group of two rules, so the property item is affected when the category value
        // matches either the suffixed industry names or the literal "@~@[]:1". isRecord is true,
        // as on year-season.
        list.add(
                FilterEntity(itemType = "item_taobao_property", groupName = "属性（多选）", layoutType = FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL,
                        displayName = "不限",
                        affectedRule = AssociateRuleGroup(groupStrategy = GroupStrategy.OR,
                                rules = listOf(
                                        AssociateRule("item_taobao_industry_taobao_category", taoBaoPropertyTempList),
                                        AssociateRule("item_taobao_industry_taobao_category", listOf("@~@[]:1"))
                                ),
                                opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                        ),
                        isRecord = true,
                        uiOption = UIOptionBean(expandMoreText = "更多属性")
                )
        )


        // Its rule names come from mTaobaoSuppportSeasonYearIndustryList rather than the property
        // list. Year-season can therefore depend on a different set of categories than the
        // property item.
        list.add(FilterEntity(itemType = "item_taobao_year_season", groupName = "年份季节（多选）", layoutType = FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                affectedRule = AssociateRule("item_taobao_industry_taobao_category", CategoryUtils.getTaoBaoIndustryNameListByIds(CategoryUtils.mTaobaoSuppportSeasonYearIndustryList),
                        opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA),
                isRecord = true
        ))
        // This item and the items after it set no affectedRule, so they carry no dependency on the
        // category item.
        list.add(
                FilterEntity(itemType = "item_taobao_goods_status", groupName = "商品状态", layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN)
        )
        list.add(
                FilterEntity(itemType = "item_taobao_mall_eq", groupName = "商场同款", layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN)
        )
        // The interval items here use TITLE_INPUT_NUM_WITH_3_COLUMN, the same layout as the price
        // items.
        list.add(FilterEntity(itemType = "item_taobao_interval_volume", groupName = "销量区间", layoutType = FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN))
        list.add(FilterEntity(itemType = "item_taobao_interval_first_day_sale_volume", groupName = "上新首日销量区间", layoutType = FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN))
        list.add(FilterEntity(itemType = "item_taobao_interval_recent_30_day_sale_volume", groupName = "近30天销量区间", layoutType = FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN))
        list.add(FilterEntity(itemType = "item_taobao_interval_collect", groupName = "收藏区间", layoutType = FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN))
        list.add(FilterEntity(itemType = "item_taobao_juhuasuan", groupName = "聚划算", layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN))
    }
}
