/*
 * Builds the filter list for the Taobao shop pre-sale monitor screen by appending FilterEntity
 * items to the list the base register passes in, in the order of the add calls. Each item is
 * tagged with a group name: basic info, product traits, product data, shop traits or promotion.
 * The property, shop type and shop style items carry affected rules keyed on the category item, so
 * their visibility and data follow the chosen category. Only the statistic-time item is reported
 * as a date item, and the register turns on auto sorting and the import of group names.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.taobao.shop.pre_sale

import androidx.fragment.app.FragmentActivity

import com.talravel.aidata.mvp.aidata.shop.view.fragment.filter.BaseDateItemRegister
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.widget.filter.business.item_register.TaoBaoFilterEntityCollection
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.AssociateRuleGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType.*
import com.talravel.filter_ease.core.model.FilterOpStrategy
import com.talravel.filter_ease.core.model.GroupStrategy
import com.talravel.filter_ease.core.model.UIOptionBean

class MonitorTaoBaoShopPreSaleRegister(activity: FragmentActivity) : BaseDateItemRegister(activity) {

    /**
     * Appends to the caller's list rather than replacing it, so any entries already in the list
     * stay ahead of these.
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        list.run {
            //日期筛选
            add(FilterEntity(TITLE_WITH_3_COLUMN, "item_taobao_statistic_time", "统计时间", defaultSelectName = "昨日", filterGroupName = "基本信息"))
            // The category item's type string is the key that every affected rule and helper below
            // links to, so renaming it means changing each of them too.
            add(FilterEntity(TITLE_WITH_3_COLUMN_TWO_LEVEL, "item_taobao_industry_taobao_category", "品类", isRecord = true, forceRecommend = true, filterGroupName = "基本信息"))
            add(FilterEntity(TITLE_WITH_3_COLUMN, "item_taobao_market_type", "市场类型", filterGroupName = "基本信息"))
            add(FilterEntity(TITLE_WITH_3_COLUMN, "item_taobao_hot_sale_type", "预售类型", defaultSelectName = "新品预售", filterGroupName = "基本信息"))
            add(FilterEntity(TITLE_INPUT_NUM_WITH_3_COLUMN, "item_taobao_interval_price", "价格", filterGroupName = "商品特征"))
            add(FilterEntity(TITLE_WITH_3_COLUMN, "item_taobao_pre_sale_days", "预售天数", filterGroupName = "商品特征"))
            // the property filter depends on the selected category
            val propertyIndustryNames = CategoryUtils.getTaoBaoIndustryNameListByIds(CategoryUtils.mTaobaoSupportIndustryPropertyTagList)
            // Joins two rules on the category item with OR. The first matches each supported
            // industry name with the same fixed suffix appended, and the second matches a single
            // fixed value. When the group fires, the property item is refreshed using the
            // visible-and-refresh-data strategy.
            val propertyRule = AssociateRuleGroup(
                    rules = listOf(
                            AssociateRule("item_taobao_industry_taobao_category", propertyIndustryNames.map { "$it@~@[]:0" }),
                            AssociateRule("item_taobao_industry_taobao_category", listOf("@~@[]:1"))
                    ),
                    groupStrategy = GroupStrategy.OR,
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
            )
            add(FilterEntity(TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL, "item_taobao_property", "属性（多选）", displayName = "不限", affectedRule = propertyRule, isRecord = true, uiOption = UIOptionBean(expandMoreText = "更多属性"), filterGroupName = "商品特征"))
            // Both helper-built entities get the category key so they can link to the same
            // category item as the rules in this list.
            add(TaoBaoFilterEntityCollection.getYearSeasonFilterEntity("item_taobao_industry_taobao_category"))
            add(TaoBaoFilterEntityCollection.getFitAgeFilterEntity("item_taobao_industry_taobao_category"))
            add(FilterEntity(TITLE_WITH_3_COLUMN, "item_taobao_goods_status", "商品状态", filterGroupName = "商品特征"))
            add(FilterEntity(TITLE_WITH_3_COLUMN, "item_taobao_mall_eq", "商场同款", filterGroupName = "商品特征"))
            add(FilterEntity(TITLE_WITH_3_COLUMN_TWO_LEVEL, "item_taobao_ship_address", "发货地", isRecord = true, filterGroupName = "商品特征"))
            add(FilterEntity(TITLE_WITH_2_COLUMN, "item_taobao_pre_sale_start_time", "开始预售时间", filterGroupName = "商品特征"))
            add(FilterEntity(TITLE_INPUT_NUM_WITH_3_COLUMN, "item_taobao_interval_volume", "销量区间", filterGroupName = "商品数据"))
            add(FilterEntity(TITLE_INPUT_NUM_WITH_3_COLUMN, "item_taobao_interval_collect", "收藏区间", filterGroupName = "商品数据"))

            // Shop type and shop style each use one AssociateRule on the category item rather than
            // a rule group, with the same op strategy as the property item.
            add(FilterEntity(TITLE_MULTI_WITH_3_COLUMN, "item_taobao_shop_type", "店铺类型（多选）", isRecord = true, affectedRule = AssociateRule("item_taobao_industry_taobao_category", isReverse = false, opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA), filterGroupName = "店铺特征"))
            add(FilterEntity(TITLE_MULTI_WITH_3_COLUMN_LEVEL_DYNAMIC, "item_taobao_shop_style", "店铺风格（多选）", isRecord = true, affectedRule = AssociateRule("item_taobao_industry_taobao_category", isReverse = false, opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA), filterGroupName = "店铺特征"))
            add(FilterEntity(TITLE_WITH_3_COLUMN, "item_taobao_juhuasuan", "聚划算", filterGroupName = "推广特征"))
        }
    }

    /**
     * Any other type string returns false. This includes the pre-sale start time, which is not
     * handled as a date item.
     */
    override fun isDateItemType(itemType: String): Boolean {
        return itemType == "item_taobao_statistic_time"
    }

    override fun isEnableAutoSort(): Boolean = true

    override fun isEnableImportFilterGroupName(): Boolean = true
}
