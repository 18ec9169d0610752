/*
 * Builds the filter form for the Taobao on-sale goods monitor, and sets the date-picker parameters
 * for its date items. injectFilterItem appends entities in code order across five groups: 基本信息,
 * 商品特征, 商品数据, 店铺特征 and 推广特征. The category item is the hub: the property, shop type and shop style
 * entities carry an affectedRule keyed on its type string, and the shared year-season and fit-age
 * entities receive it as an argument. isEnableAutoSort feeds the isRecord flag of the property,
 * shop type and shop style entities.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.taobao.goods.onsale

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

class MonitorTaoBaoGoodsOnSaleRegister(activity: FragmentActivity) : BaseDateItemRegister(activity) {

    /**
     * The map holds a single flag, which is handed to the base register as the date-pick
     * parameters.
     */
    override fun initDatePickParams(): Map<String, Boolean> {
        return mapOf("isNotContainYesterday" to true)

    }

    /**
     * Exactly two types count as date items: statistic time and publish time. Any other type
     * returns false, including price, which also uses a numeric layout.
     */
    override fun isDateItemType(itemType: String): Boolean {
        return (itemType == "item_taobao_publish_time") || itemType == "item_taobao_statistic_time"
    }

    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {

        // The date text 近30天 is passed positionally as the entity's fifth argument, after a null
        // fourth argument.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "item_taobao_statistic_time",
                "统计时间", null, "近30天",
                filterGroupName = "基本信息"
            )
        )

        // Five later entities reference this type string, either in an AssociateRule or as an
        // argument, so renaming it means changing all of them. It is the only entity here with
        // isRecord and forceRecommend both hard-coded to true.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL,
                "item_taobao_industry_taobao_category",
                "品类",
                filterGroupName = "基本信息",
                isRecord = true,
                forceRecommend = true
            )
        )

        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "item_taobao_market_type",
                "市场类型",
                filterGroupName = "基本信息"
            )
        )

        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "item_taobao_interval_price",
                "价格", filterGroupName = "商品特征"
            )
        )

        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "item_taobao_publish_time",
                "上架时间",
                filterGroupName = "商品特征"
            )
        )

        // The industry ids in mTaobaoSupportIndustryPropertyTagList are turned into names, and
        // each name then becomes one value of the first rule below.
        val industryNameList = CategoryUtils.getTaoBaoIndustryNameListByIds(CategoryUtils.mTaobaoSupportIndustryPropertyTagList)

        // For an industry name N, the first rule's value is "N@~@[]:0". The second rule has the
        // single value "@~@[]:1". isRecord is true here because isEnableAutoSort returns true.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL,
                "item_taobao_property",
                "属性（多选）",
                displayName = "不限",
                // depends on the category selection as soon as either rule matches
                affectedRule = AssociateRuleGroup(
                    rules = listOf(
                        AssociateRule(
                            "item_taobao_industry_taobao_category",
                            industryNameList.map { "$it@~@[]:0" }.toList(),
                        ),
                        AssociateRule(
                            "item_taobao_industry_taobao_category",
                            listOf("@~@[]:1"),
                        )
                    ),
                    groupStrategy = GroupStrategy.OR,
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                ),
                uiOption = UIOptionBean(expandMoreText = "更多属性"),
                isRecord = isEnableAutoSort(),
                filterGroupName = "商品特征"
            )
        )

        // The shared collection builds this entity, tied to the category type passed by name.
        list.add(
            TaoBaoFilterEntityCollection.getYearSeasonFilterEntity(
                affectedByIndustryItemType = "item_taobao_industry_taobao_category"
            )
        )

        // The same category type is passed positionally to the fit-age entity.
        list.add(
            TaoBaoFilterEntityCollection.getFitAgeFilterEntity(
                "item_taobao_industry_taobao_category"
            )
        )

        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "item_taobao_mall_eq",
                "商场同款",
                filterGroupName = "商品特征"
            )
        )

        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "item_taobao_interval_volume",
                "销量区间", filterGroupName = "商品数据"
            )
        )

        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "item_taobao_interval_collect",
                "收藏区间", filterGroupName = "商品数据"
            )
        )

        // This rule gives only the category type and opStrategy, with no value list. The property
        // rule, by contrast, lists explicit values.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                "item_taobao_shop_type",
                "店铺类型（多选）", affectedRule =
                AssociateRule(
                    "item_taobao_industry_taobao_category",
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                ), isRecord = isEnableAutoSort(),
                filterGroupName = "店铺特征"
            )
        )

        // It uses the same rule as shop type, but with the LEVEL_DYNAMIC multi-select layout.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_LEVEL_DYNAMIC,
                "item_taobao_shop_style",
                "店铺风格（多选）", affectedRule =
                AssociateRule(
                    "item_taobao_industry_taobao_category",
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                ),isRecord = isEnableAutoSort(),
                filterGroupName = "店铺特征"
            )
        )

        // This is the only entity in the 推广特征 group, and it is added last.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "item_taobao_juhuasuan",
                "聚划算", filterGroupName = "推广特征"
            )
        )

    }

    /**
     * Besides this override, the result sets isRecord on three entities in injectFilterItem.
     */
    override fun isEnableAutoSort(): Boolean {
        return true
    }

    /**
     * Every entity constructed directly in injectFilterItem sets a filterGroupName.
     */
    override fun isEnableImportFilterGroupName(): Boolean {
        return true
    }
}
