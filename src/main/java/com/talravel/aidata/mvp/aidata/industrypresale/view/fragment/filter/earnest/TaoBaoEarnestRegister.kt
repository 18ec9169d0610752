/*
 * Builds the filter entries of the 定金预售 list. injectFilterItem adds one FilterEntity per filter to
 * the list it is given, in the order written here. Several entries carry a rule on the
 * "item_taobao_industry_taobao_category" key, so they react to the category choice. The category
 * entry is added first, ahead of every entry whose rule names its key. Both overrides at the end
 * answer true for this list.
 */
package com.talravel.aidata.mvp.aidata.industrypresale.view.fragment.filter.earnest

import androidx.fragment.app.FragmentActivity

import com.talravel.aidata.mvp.aidata.industrypresale.view.fragment.filter.BaseIndustrySaleItemRegister
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.widget.filter.business.item_register.TaoBaoFilterEntityCollection
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.AssociateRuleGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy
import com.talravel.filter_ease.core.model.GroupStrategy
import com.talravel.filter_ease.core.model.UIOptionBean

/**
 * Registers the filter entries of the 定金预售 list; entries refer to one another by their string keys.
 */
class TaoBaoEarnestRegister(activity: FragmentActivity) : BaseIndustrySaleItemRegister(activity) {
    /**
     * Only appends, so entries already in the caller's list stay ahead of these.
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL,
                "item_taobao_industry_taobao_category",
                groupName = "品类",
                isRecord = true,
                forceRecommend = true
            )
        )
        // These are the category names for the ids in mTaobaoSupportIndustryPropertyTagList. Each
        // name becomes one match value in the first rule of the property entry below.
        val allCategoryList =
            CategoryUtils.getTaoBaoIndustryNameListByIds(CategoryUtils.mTaobaoSupportIndustryPropertyTagList)
        // The two rules are joined with GroupStrategy.OR. The first lists every name above with
        // "@~@[]:0" appended, and the second lists the single value "@~@[]:1". A match runs
        // FILTER_VISIBLE_AND_REFRESH_DATA. If the name list is empty, only the second rule has a
        // value to match.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL,
                "item_taobao_property",
                groupName = "属性（多选）",
                affectedRule = AssociateRuleGroup(
                    rules = listOf(
                        AssociateRule(
                            "item_taobao_industry_taobao_category",
                            allCategoryList.map { it + "@~@[]:0" }
                        ),
                        AssociateRule(
                            "item_taobao_industry_taobao_category",
                            listOf("@~@[]:1"),
                        )
                    ),
                    groupStrategy = GroupStrategy.OR,
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                ),
                displayName = "不限",
                isRecord = true,
                uiOption = UIOptionBean(expandMoreText = "更多属性")
            )
        )
        // This entry starts on "昨日" as its default choice instead of having nothing selected.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "item_taobao_pre_head_time",
                groupName = "预售时间",
                defaultSelectName = "昨日"
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "item_taobao_goods_status",
                groupName = "商品状态",
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_2_COLUMN,
                "item_taobao_current_presale",
                groupName = "本期预售"
            )
        )
        // The year-season and fit-age entries come ready-made from TaoBaoFilterEntityCollection.
        // Each one is tied to the category key passed in.
        list.add(
            TaoBaoFilterEntityCollection.getYearSeasonFilterEntity(
                "item_taobao_industry_taobao_category",
            )
        )
        list.add(
            TaoBaoFilterEntityCollection.getFitAgeFilterEntity(
                "item_taobao_industry_taobao_category",
            )
        )
        // The three interval entries use the numeric-input layout. They cover price, collect count
        // and the current pre-sale booking count.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "item_taobao_interval_price",
                groupName = "价格区间",
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "item_taobao_interval_collect",
                groupName = "收藏区间",
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "item_taobao_interval_reserve",
                groupName = "本期预定区间",
            )
        )
        // This is one of five entries here marked isRecord. The others are category, property,
        // shop type and shop style.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL,
                "item_taobao_ship_address",
                groupName = "发货地",
                isRecord = true
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "item_taobao_market_type",
                groupName = "市场类型",
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "item_taobao_mall_eq",
                groupName = "商场同款",
            )
        )
        // A category change runs FILTER_ONLY_DATA_REFRESH on this entry. That is unlike shop style
        // below, which uses the visible-and-refresh strategy.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                "item_taobao_shop_type",
                groupName = "店铺类型（多选）",
                affectedRule = AssociateRule(
                    "item_taobao_industry_taobao_category",
                    opStrategy = FilterOpStrategy.FILTER_ONLY_DATA_REFRESH
                ),
                isRecord = true
            )
        )
        // This is the only entry with the dynamic-level layout. Its rule on the category key uses
        // FILTER_VISIBLE_AND_REFRESH_DATA, the same strategy as the property entry.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_LEVEL_DYNAMIC,
                "item_taobao_shop_style",
                groupName = "店铺风格（多选）",
                affectedRule = AssociateRule(
                    "item_taobao_industry_taobao_category",
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                ),
                isRecord = true
            )
        )
    }

    /**
     * Answers true for this list, as isEnableAutoSort does below.
     */
    override fun isEnableImportFilterGroupName(): Boolean {
        return true
    }

    override fun isEnableAutoSort() = true
}
