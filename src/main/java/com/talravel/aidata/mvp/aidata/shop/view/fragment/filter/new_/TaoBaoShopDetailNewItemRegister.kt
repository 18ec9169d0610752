/*
 * Declares the filter items of the shop detail filter panel in display order, each with a layout
 * type, an item type key, a label and a group name. Several items carry an affectedRule keyed on
 * "item_taobao_industry_taobao_category", so their visibility and data refresh follow the chosen
 * category. isDateItemType marks only the publish time key as a date item for
 * BaseDateItemRegister. The keys here must match the strings the data fetcher switches on, such as
 * the price and volume interval keys.
 */
package com.talravel.aidata.mvp.aidata.shop.view.fragment.filter.new_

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

class TaoBaoShopDetailNewItemRegister(activity: FragmentActivity) :
    BaseDateItemRegister(activity) {

    /**
     * This is an exact string comparison, so every other key, including a differently spelled date
     * key, returns false.
     */
    override fun isDateItemType(itemType: String): Boolean {
        return "item_taobao_publish_time" == itemType
    }

    /**
     * Items are appended to the caller's list in the order they appear, so moving an add call
     * moves the item. The category item is added first, and the later rules refer to it by its
     * key.
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL,
                "item_taobao_industry_taobao_category",
                "品类",
                filterGroupName = "基本信息"
            )
        )
        // The fetcher in this document has no branch for this key, so its options come only from
        // the base fetcher's getData.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "item_taobao_interval_price",
                "价格",
                filterGroupName = "商品特征",
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "item_taobao_interval_current_price",
                "当前到手价",
                filterGroupName = "商品特征",
            )
        )

        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "item_taobao_interval_history_min_price",
                "历史最低价",
                filterGroupName = "商品特征",
            )
        )

        // Preselects by name the option "昨日" among this item's choices, which the fetcher builds
        // from DateParseHelper for this key.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "item_taobao_publish_time",
                "上架时间",
                defaultSelectName = "昨日",
                filterGroupName = "商品特征",
            )
        )
        // The rule lists the names of the industries that CategoryUtils marks as supporting smart
        // filtering. With FILTER_VISIBLE_AND_REFRESH_DATA, the category choice governs whether
        // this switch is shown and whether its data is refreshed.
        list.add(
            SwitchFilterEntity(
                "item_taobao_smart_filter", "智能过滤",
                affectedRule = AssociateRule(
                    itemType = "item_taobao_industry_taobao_category",
                    values = CategoryUtils.getTaoBaoIndustryNameListByIds(
                        CategoryUtils.mTaobaoSupportSmartFilterIndustryList
                    ),
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                )
            )
        )
        //属性（多选）
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL,
                "item_taobao_property",
                "属性（多选）",
                affectedRule =
                AssociateRuleGroup(
                    rules = listOf(
                        AssociateRule(
                            itemType = "item_taobao_industry_taobao_category",
                            values = CategoryUtils.getTaoBaoIndustryNameListByIds(
                                CategoryUtils.mTaobaoSupportIndustryPropertyTagList
                            ).map {
                                "$it@~@[]:0"
                            },
                        ),
                        AssociateRule(
                            itemType = "item_taobao_industry_taobao_category",
                            values = listOf("@~@[]:1"),
                        )
                    ),
                    groupStrategy = GroupStrategy.OR,
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                ),
                uiOption = UIOptionBean(expandMoreText = "更多属性"),
                defaultSelectName = "不限",
                filterGroupName = "商品特征",
                isRecord = true
            )
        )

        // The property item above uses OR over two rules: the property industry names with
        // "@~@[]:0" appended, or the single value "@~@[]:1". This item uses one rule over the
        // season and year industry list, and like the property item it sets isRecord.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN, "item_taobao_year_season", "年份季节（多选）",
                filterGroupName = "商品特征",
                affectedRule = AssociateRule(
                    itemType = "item_taobao_industry_taobao_category",
                    values = CategoryUtils.getTaoBaoIndustryNameListByIds(
                        CategoryUtils.mTaobaoSuppportSeasonYearIndustryList
                    ),
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                ),
                isRecord = true
            )
        )
        // Goods status and the mall item below have no affectedRule, so their visibility does not
        // depend on the category.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN, "item_taobao_goods_status", "商品状态",
                filterGroupName = "商品特征"
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN, "item_taobao_mall_eq", "商场同款",
                filterGroupName = "商品特征"
            )
        )
        // This item and the next two in "商品数据" take numeric input. Only the first day sale volume
        // key has its buckets built in this document's fetcher, by initVolumeList. The other two
        // are handled by the base fetcher.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN, "item_taobao_interval_volume", "销量区间",
                filterGroupName = "商品数据"
            )
        )

        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "item_taobao_interval_first_day_sale_volume", "上新首日销量区间",
                filterGroupName = "商品数据"
            )
        )

        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "item_taobao_interval_collect", "收藏区间",
                filterGroupName = "商品数据"
            )
        )



        // This is the last item and the only one in "推广特征", and it has no rule and no default
        // selection.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "item_taobao_juhuasuan",
                "聚划算",
                filterGroupName = "推广特征",
            )
        )
    }
}
