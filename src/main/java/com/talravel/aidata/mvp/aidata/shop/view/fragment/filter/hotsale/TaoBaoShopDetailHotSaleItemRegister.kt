/*
 * Registers the filter items for the Taobao shop hot-sale panel on top of BaseDateItemRegister.
 * injectFilterItem appends entities in a fixed order and tags each with a group such as "基本信息" or
 * "商品特征". The two overrides tell the base class which item is the date item and which date-picker
 * flags to use. Several items carry association rules keyed on the category item, so their
 * visibility and data are refreshed from whatever category is picked. The category names in those
 * rules are resolved through CategoryUtils from its industry id lists when these entities are
 * built.
 */
package com.talravel.aidata.mvp.aidata.shop.view.fragment.filter.hotsale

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

/**
 * Takes a FragmentActivity only to hand it to BaseDateItemRegister.
 */
class TaoBaoShopDetailHotSaleItemRegister(activity: FragmentActivity) : BaseDateItemRegister(activity) {

    //自定义添加选项
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {

        //统计时间：近7天
        list.add(FilterEntity(FilterLayoutType.TITLE_WITH_3_COLUMN,"item_taobao_statistic_time","统计时间",null,"近7天", filterGroupName = "基本信息"))


        //品类
        list.add(FilterEntity(FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL,"item_taobao_industry_taobao_category","品类", filterGroupName = "基本信息"))

        //价格
        list.add(FilterEntity(FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,"item_taobao_interval_price","价格", filterGroupName = "商品特征"))

        //当前到手价
        list.add(FilterEntity(FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,"item_taobao_interval_current_price","当前到手价", filterGroupName = "商品特征"))

        //历史最低价
        list.add(FilterEntity(FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,"item_taobao_interval_history_min_price","历史最低价", filterGroupName = "商品特征"))

        //本期平均到手价
        list.add(FilterEntity(FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,"item_taobao_interval_period_avg_coupon_cprice","本期平均到手价", filterGroupName = "商品特征"))

        //智能过滤（开关）
        list.add(SwitchFilterEntity("item_taobao_smart_filter","智能过滤",
            affectedRule = AssociateRule("item_taobao_industry_taobao_category",
                CategoryUtils.getTaoBaoIndustryNameListByIds(CategoryUtils.mTaobaoSupportSmartFilterIndustryList),
                opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA)))

        //属性(多选)
        val propertyGroup = AssociateRuleGroup(rules = listOf(
            AssociateRule("item_taobao_industry_taobao_category", CategoryUtils.getTaoBaoIndustryNameListByIds(CategoryUtils.mTaobaoSupportIndustryPropertyTagList).map { "$it@~@[]:0" }),
            AssociateRule("item_taobao_industry_taobao_category", listOf("@~@[]:1"))
        ),groupStrategy = GroupStrategy.OR, opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA)
        // The property item's OR group pairs two rules on the category item: one lists the
        // property-capable industry names, each suffixed with "@~@[]:0", and the other lists only
        // "@~@[]:1". Either rule matching is enough, and the group as a whole uses
        // FILTER_VISIBLE_AND_REFRESH_DATA. Unlike the smart-filter switch and the year-season
        // item, its individual rules pass no opStrategy of their own.
        list.add(FilterEntity(FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL,"item_taobao_property","属性（多选）",null,"",false,"不限",affectedRule = propertyGroup,isRecord = true,uiOption = UIOptionBean(expandMoreText = "更多属性"), filterGroupName = "商品特征"))


        //年份季节（多选）
        list.add(FilterEntity(FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,"item_taobao_year_season","年份季节（多选）",
            affectedRule = AssociateRule(
                "item_taobao_industry_taobao_category", CategoryUtils.getTaoBaoIndustryNameListByIds(CategoryUtils.mTaobaoSuppportSeasonYearIndustryList), opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA),isRecord = true, filterGroupName = "商品特征"))

        //商品状态
        list.add(FilterEntity(FilterLayoutType.TITLE_WITH_3_COLUMN,"item_taobao_goods_status","商品状态", filterGroupName = "商品特征"))

        //商场同款
        list.add(FilterEntity(FilterLayoutType.TITLE_WITH_3_COLUMN,"item_taobao_mall_eq","商场同款", filterGroupName = "商品特征"))


        //销量区间
        list.add(FilterEntity(FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,"item_taobao_interval_volume","销量区间", filterGroupName = "商品数据"))

        //收藏区间
        list.add(FilterEntity(FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,"item_taobao_interval_collect","收藏区间", filterGroupName = "商品数据"))

        //聚划算
        list.add(FilterEntity(FilterLayoutType.TITLE_WITH_3_COLUMN,"item_taobao_juhuasuan","聚划算", filterGroupName = "推广特征"))


    }

    /**
     * Only "item_taobao_statistic_time" is treated as a date item, and every other type, including
     * the other 3-column items, returns false.
     */
    override fun isDateItemType(itemType: String): Boolean  = itemType == "item_taobao_statistic_time"
    /**
     * A single flag, isNotContainYesterday set to true, is the only date-picker parameter passed
     * to the base class.
     */
    override fun initDatePickParams(): Map<String, Boolean> = mapOf( "isNotContainYesterday" to true)

}
