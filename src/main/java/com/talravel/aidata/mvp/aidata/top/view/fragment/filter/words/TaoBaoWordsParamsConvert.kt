/*
 * Translates between the hot-word dimension filter and request parameters, and rebuilds display
 * text from saved parameters. onInjectFilterValueMap ties the item type to the "category" key.
 * convert writes the first selected word under that key, and reverseConvert reads it back into
 * resultList. reverseMultiLevelConvert turns saved industry and category ids into category names
 * grouped under the industry name.
 */
package com.talravel.aidata.mvp.aidata.top.view.fragment.filter.words

import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.widget.filter.base.BaseParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class TaoBaoWordsParamsConvert : BaseParamsConvert() {
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        filterParamsMap["item_taobao_words_dim"] = listOf("category")
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        when (entity.itemType_2) {
            "item_taobao_words_dim" -> {
                // Only the first selection is sent. If nothing is selected, or the item is not a
                // String, "category" is left out of resultMap.
                val data = selectChildItem.firstOrNull()
                (data?.item as? String)?.let {
                    resultMap["category"] = it
                }
            }
        }
    }

    override fun reverseConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableList<String>
    ) {
        // Base handling runs first, then the words dimension appends its "category" value to
        // resultList.
        super.reverseConvert(paramsMap, entity, resultList)
        when (entity.itemType_2) {
            "item_taobao_words_dim" -> {
                reverseStringConvert(
                    paramsMap, resultList,
                    "category"
                )
            }
        }
    }

    override fun reverseMultiLevelConvert(
        itemType: String,
        paramsMap: Map<String, Any?>,
        resultList: MutableMap<String, MutableList<String>>
    ) {
        when (itemType) {
            "item_taobao_industry_taobao_category" -> {
                // Missing ids become empty strings. If the industry lookup returns null, the
                // category names are stored under an empty key.
                val rootCategoryId = paramsMap["rootCategoryId"]?.toString() ?: ""
                val categoryIds = paramsMap["categoryId"]?.toString() ?: ""
                val industryEntity =
                    CategoryUtils.getIndustryAndCategoryNameById(rootCategoryId)?.first ?: ""
                // categoryId holds a comma-separated list, so "12,34" splits into ["12","34"] and
                // each id is looked up with the root id and "taobao". An existing entry for the
                // same industry name is replaced.
                resultList[industryEntity] =
                    CategoryUtils.getCategoryNameListByIds(
                        categoryIds.split(","),
                        rootCategoryId, "taobao"
                    ).toMutableList()

            }
        }
    }

    /**
     * The body is empty, so multi-level selections add nothing to resultMap through this
     * converter.
     */
    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>
    ) {
    }
}
