/*
 * Declares the two filter entries of the Taobao shop selection, in display order. Main industry
 * comes first, as a three-column list; it is recorded and forced to be recommended. Shop style
 * follows under the filter group "店铺特征", as a three-column dynamic-level list. Its AssociateRule
 * names the industry item with FILTER_VISIBLE_AND_REFRESH_DATA. The itemType strings here must
 * match the ones TaoBaoSelectedDataFetcher and TaoBaoSelectedParamsConvert switch on.
 */
package com.talravel.aidata.mvp.aidata.findshop.view.fragment.filter.select

import com.talravel.filter_ease.core.base.BaseFilterItemRegister
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy

/**
 * 淘宝店铺精选筛选Item注册类
 */
class TaoBaoShopSelectedItemRegister : BaseFilterItemRegister() {
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        //主营行业
        list += FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "item_taobao_industry",
                groupName = "主营行业",
                isRecord = true,
                forceRecommend = true
        )
        // The rule refers to "item_taobao_industry" by its itemType string, so renaming the
        // industry entry would break this link.
        list += FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN_LEVEL_DYNAMIC,
                itemType = "item_taobao_shop_style",
                filterGroupName = "店铺特征",
                groupName = "店铺风格",
                isRecord = true,
                affectedRule = AssociateRule("item_taobao_industry", isReverse = false, opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA)
        )
    }
}
