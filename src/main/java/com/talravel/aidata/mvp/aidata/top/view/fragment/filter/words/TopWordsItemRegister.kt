/*
 * Registers the hot-word dimension filter as a three-column titled item in the "基本信息" group and
 * records its selection. Its AssociateRule links it to "item_taobao_industry_taobao_category" with
 * FILTER_ONLY_DATA_REFRESH. When that rule fires, TaoBaoWordsDataFetcher reloads the options using
 * the industry and category choice.
 */
package com.talravel.aidata.mvp.aidata.top.view.fragment.filter.words

import com.talravel.filter_ease.core.base.BaseFilterItemRegister
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy

class TopWordsItemRegister : BaseFilterItemRegister() {
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        // The type string "item_taobao_words_dim" must match the strings that
        // TaoBaoWordsDataFetcher and TaoBaoWordsParamsConvert branch on.
        list.add(
                FilterEntity<Any>(
                    FilterLayoutType.TITLE_WITH_3_COLUMN,
                    "item_taobao_words_dim",
                    "热词维度",
                    affectedRule = AssociateRule(
                        "item_taobao_industry_taobao_category",
                        opStrategy = FilterOpStrategy.FILTER_ONLY_DATA_REFRESH
                    ),
                    isRecord = true,
                    filterGroupName = "基本信息"
                )
        )
    }
}
