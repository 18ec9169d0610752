/*
 * Builds the filter entities for two multi-select groups, fit age and year/season, each shown in a
 * 3-column titled layout. Both factories share one pattern: they use the caller's AssociateRule if
 * given, or else build a rule that links the entity to an industry filter item. That default rule
 * turns industry id lists from CategoryUtils into names, and those names are the values the rule
 * matches. Each call returns a new FilterEntity.
 */
package com.talravel.aidata.widget.filter.business.item_register

import com.talravel.aidata.R
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy
import com.talravel.filter_ease.core.model.UIOptionBean

object TaoBaoFilterEntityCollection {

    fun getFitAgeFilterEntity(
        affectedByIndustryItemType: String = "item_taobao_industry",
        customAffectedRule: AssociateRule? = null
    ): FilterEntity<String> {
        // A non-null customAffectedRule replaces the whole default rule, so
        // affectedByIndustryItemType is then ignored. The default values come from the
        // age-supporting industry id list.
        val rule = customAffectedRule ?: AssociateRule(
            itemType = affectedByIndustryItemType,
            values = CategoryUtils.getTaoBaoIndustryNameListByIds(CategoryUtils.mTaobaoSuppportAgeIndustryList),
            opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
        )
        // The data tip text is resolved from resources through AppUtils when this method runs.
        return FilterEntity<String>(
            layoutType = FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
            itemType = "item_taobao_fit_age",
            groupName = "适用年龄（多选）",
            affectedRule = rule,
            uiOption = UIOptionBean(
                dataTip = UIOptionBean.DataTip.DataTipImp(AppUtils.getString(R.string.data_tip_fit_age))
            )
        )
    }

    fun getYearSeasonFilterEntity(
        affectedByIndustryItemType: String = "item_taobao_industry",
        customAffectedRule: AssociateRule? = null
    ): FilterEntity<String> {
        // Same fallback as the fit-age rule, but its values come from the season/year-supporting
        // industry id list.
        val rule = customAffectedRule ?: AssociateRule(
            itemType = affectedByIndustryItemType,
            values = CategoryUtils.getTaoBaoIndustryNameListByIds(CategoryUtils.mTaobaoSuppportSeasonYearIndustryList),
            opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
        )
        // Unlike the fit-age entity, this one sets filterGroupName to "商品特征" and has no data tip.
        return FilterEntity<String>(
            layoutType = FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
            itemType = "item_taobao_year_season",
            groupName = "年份季节（多选）",
            affectedRule = rule,
            filterGroupName = "商品特征",
        )
    }
}
