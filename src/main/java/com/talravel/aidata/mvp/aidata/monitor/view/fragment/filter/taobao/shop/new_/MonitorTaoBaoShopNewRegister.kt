/*
 * Builds the filter entries for the Taobao shop new-product monitor, using the same sections and
 * mostly the same entries as the hot-sale register. It drops statistic time, first publish time
 * and the smart filter switch, and adds a publish time entry in their place. The hot-sale type
 * item is relabelled '上新类型' and laid out in two columns. MonitorTaoBaoShopNewDataFetcher returns
 * exactly two options for that item. Only item_taobao_publish_time is reported as a date item, and
 * unlike the hot-sale register this class does not override initDatePickParams.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.taobao.shop.new_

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

class MonitorTaoBaoShopNewRegister(activity: FragmentActivity) : BaseDateItemRegister(activity) {

    /**
     * With no statistic time entry, category comes first. The property, shop type and shop style
     * rules below all target its item type.
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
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
        // The two-column layout fits the two options that MonitorTaoBaoShopNewDataFetcher supplies
        // for this type. The default '全部上新' is the first of those two.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_2_COLUMN,
                "item_taobao_hot_sale_type",
                "上新类型",
                defaultSelectName = "全部上新",
                filterGroupName = "基本信息",
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "item_taobao_interval_price",
                "价格",
                filterGroupName = "商品特征",
            )
        )
        // Publish time preselects '近7天'. It is the only item type that isDateItemType accepts
        // here.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "item_taobao_publish_time",
                "上架时间",
                defaultSelectName = "近7天",
                filterGroupName = "商品特征",
            )
        )
        // The rule group is identical to the hot-sale register's. Industry names from the
        // property-tag ids get '@~@[]:0' appended, and a second rule lists '@~@[]:1', combined
        // with GroupStrategy.OR.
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
        // Both helper entries take the category item type as their input. The fit-age entry on the
        // next line is built the same way.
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
        // Ship address uses the two-level layout and is recorded, like category and property.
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
        // This rule names only the category item, with no values and isReverse false. The shop
        // style rule below has the same shape.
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
        // Juhuasuan is the last entry added and sits alone in the promotion group.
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
     * Only publish time counts as a date item. Any time entry added above stays a plain item
     * unless it is also named here.
     */
    override fun isDateItemType(itemType: String): Boolean {
        return itemType == "item_taobao_publish_time"
    }

    /**
     * Returns true unconditionally, turning on the base class's auto-sort option.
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
