/*
 * Declares the filter items of the pre-sale shop-detail panel by appending FilterEntity
 * definitions to the list it is given. Each definition is keyed by an itemType string that the
 * data fetcher later switches on. Several carry an affectedRule that ties them to the selection in
 * the "item_taobao_industry_taobao_category" item, with FILTER_VISIBLE_AND_REFRESH_DATA as the
 * operation. The order of the add calls is the order of the entries in the list.
 */
package com.talravel.aidata.mvp.aidata.shop.view.fragment.filter.presale

import com.talravel.aidata.utils.CategoryUtils
import com.talravel.filter_ease.core.base.BaseFilterItemRegister
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.AssociateRuleGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy
import com.talravel.filter_ease.core.model.GroupStrategy
import com.talravel.filter_ease.core.model.SwitchFilterEntity
import com.talravel.filter_ease.core.model.UIOptionBean

class TaoBaoShopDetailPreSaleItemRegister : BaseFilterItemRegister() {
    /**
     * Only appends: it never clears or checks the list, so calling it twice on one list yields
     * duplicate item types.
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        /**
         * 品类筛选（二级菜单）
         */
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL,
                "item_taobao_industry_taobao_category",
                "品类"
            )
        )

        /**
         * 区间筛选（两个输入框）
         */
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "item_taobao_interval_price",
                "价格"
            )
        )
        // Only this entry sets filterGroupName, here "商品特征".
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "item_taobao_interval_current_price",
                "当前到手价",
                filterGroupName = "商品特征"
            )
        )


        // Gets the same six price choices as the current-price item, because both keys share one
        // fetcher branch.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "item_taobao_interval_history_min_price",
                "历史最低价"
            )
        )

        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "item_taobao_pre_sale_days",
                "预售天数"
            )
        )

        // The switch depends on the category item through one AssociateRule. Its values are the
        // industry names that CategoryUtils.getTaoBaoIndustryNameListByIds returns for
        // mTaobaoSupportSmartFilterIndustryList.
        list.add(
            SwitchFilterEntity(
                "item_taobao_smart_filter",
                "智能过滤",
                affectedRule =
                AssociateRule(
                    itemType = "item_taobao_industry_taobao_category",
                    values = CategoryUtils.getTaoBaoIndustryNameListByIds(
                        CategoryUtils.mTaobaoSupportSmartFilterIndustryList
                    ),
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                )
            )
        )
        // Two rules on the category item are joined with GroupStrategy.OR, so either one is
        // enough. The first takes each name from mTaobaoSupportIndustryPropertyTagList and appends
        // "@~@[]:0", so a name X becomes "X@~@[]:0". The second holds the single value "@~@[]:1".
        // The group, not the single rules, carries FILTER_VISIBLE_AND_REFRESH_DATA.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL,
                "item_taobao_property",
                "属性（多选）",
                defaultSelectName = "不限",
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
                        ),
                    ), groupStrategy = GroupStrategy.OR, opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                ), isRecord = true,
                uiOption = UIOptionBean(expandMoreText = "更多属性")
            )
        )


        // Like the smart filter switch, this item hangs on one category rule, here built from
        // mTaobaoSuppportSeasonYearIndustryList, and it also sets isRecord.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                "item_taobao_year_season",
                "年份季节（多选）",
                isRecord = true,
                affectedRule =
                AssociateRule(
                    itemType = "item_taobao_industry_taobao_category",
                    values = CategoryUtils.getTaoBaoIndustryNameListByIds(
                        CategoryUtils.mTaobaoSuppportSeasonYearIndustryList
                    ),
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                )
            )
        )

        // Its three choices come from the fetcher's "item_taobao_goods_status" branch, which
        // returns no Disposable.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "item_taobao_goods_status",
                "商品状态"
            )
        )

        // Neither "item_taobao_mall_eq" nor "item_taobao_interval_collect" has a case in the
        // pre-sale fetcher, so both fall through to the base fetcher.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "item_taobao_mall_eq",
                "商场同款"
            )
        )

        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "item_taobao_interval_collect",
                "收藏区间"
            )
        )


    }
}
