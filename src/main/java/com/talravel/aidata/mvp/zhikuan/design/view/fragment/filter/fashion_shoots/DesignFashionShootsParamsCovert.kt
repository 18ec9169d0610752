/*
 * Translates between the fashion-shoots filter panel's selections and the request parameter map,
 * building on ZkBaseParamsConvert. onInjectFilterValueMap tells the base which parameter keys each
 * item type owns. convert and convertMultiLevel write the selected children into resultMap,
 * choosing a branch by itemType_2. reverseConvert and reversePlaceHolderConvert read a saved map
 * back into display text or a DateBean. Every override except reversePlaceHolderConvert calls the
 * base first, so a key written here replaces any value the base wrote under the same key.
 */
package com.talravel.aidata.mvp.zhikuan.design.view.fragment.filter.fashion_shoots

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseParamsConvert
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class DesignFashionShootsParamsCovert : ZkBaseParamsConvert() {

    /**
     * Item-type keys are case sensitive: the tonality entry is spelled with a lower-case
     * "zhikuan_" prefix, and convert must use the same spelling.
     */
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        super.onInjectFilterValueMap(filterParamsMap)
        with(filterParamsMap){
            set("ZhiKuan_item_gender", listOf("gender"))
            set("ZhiKuan_item_season", listOf("season"))
            set("ZhiKuan_item_category", listOf("category_datas"))
            set("ZhiKuan_item_fashion_shoots_area", listOf("cityList"))
            set("ZhiKuan_item_brand_type", listOf("brandTypeList"))
            set("zhikuan_item_brand_tonality", listOf(ApiConstants.BRAND_STYLE_LIST))
            set("ZhiKuan_item_column_name", listOf("columnNames"))
            set("ZhiKuan_item_year_month", listOf("yearMonth"))
        }
    }
    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        super.convert(entity, selectChildItem, resultMap)
        // Item types with no branch here keep whatever the base call wrote to resultMap.
        when (entity.itemType_2) {
            "ZhiKuan_item_brand_type" -> {
                setMultiStringParam(selectChildItem, resultMap, "brandTypeList")
            }

            "ZhiKuan_item_year_month" -> {
                setStringParam(selectChildItem, resultMap, "yearMonth")
            }

            "ZhiKuan_item_gender" -> {
                (selectChildItem.getOrNull(0)?.item as? ChildrenBean)?.let {
                    // Only the first selected child counts. A ChildrenBean with a null name still
                    // sets gender to an empty string, while a non-ChildrenBean item writes
                    // nothing.
                    resultMap["gender"] = it.name ?: ""
                }
            }
            "ZhiKuan_item_season" -> {
                setStringParam(selectChildItem, resultMap, "season")
            }
            "zhikuan_item_brand_tonality" -> {
                setMultiStringParam(selectChildItem, resultMap, ApiConstants.BRAND_STYLE_LIST)
            }
            "ZhiKuan_item_column_name" -> {
                // The column selection is written twice, as a multi-value list under columnNames
                // and as a single value under columnName, so the request carries both keys.
                setMultiStringParam(selectChildItem, resultMap, "columnNames")
                setStringParam(selectChildItem, resultMap, "columnName")
            }
            "ZhiKuan_item_fashion_shoots_area" -> {
                setMultiStringParam(selectChildItem, resultMap, "cityList")
            }

        }
    }

    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>
    ) {
        super.convertMultiLevel(entity, selectChildItem, resultMap)
        when (entity.itemType_2) {
            "ZhiKuan_item_category" -> {
                // Category is two-level, so it arrives here rather than in convert, and the whole
                // selected group list becomes one value under category_datas.
                resultMap["category_datas"] = convertSelectCategoryToMap(selectChildItem)
            }
        }
    }

    override fun reverseConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableList<String>
    ) {
        super.reverseConvert(paramsMap, entity, resultList)
        // For gender, the stored value becomes display text only if it is non-blank; a missing key
        // or a whitespace-only value adds nothing to resultList.
        when (entity.itemType_2) {
            "ZhiKuan_item_gender" -> {
                (paramsMap["gender"]?.toString() ?: "").takeIf { it.isNotBlank() }?.let {
                    resultList.add(it)
                }
            }
        }
    }

    override fun reversePlaceHolderConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>
    ): Any? {
        return when (entity.itemType_2) {
            "ZhiKuan_item_publish_time" -> {
                // Missing keys fall back to empty strings, so null is returned only when both
                // bounds are absent or empty. With only blogTimeEnd set, the result is a DateBean
                // with an empty start.
                val startDate = paramsMap["blogTimeStart"]?.toString() ?: ""
                val endDate = paramsMap["blogTimeEnd"]?.toString() ?: ""
                if (startDate == "" && endDate == "") {
                    null
                } else {
                    DateBean(startDate, endDate, "")
                }
            }
            else -> {
                super.reversePlaceHolderConvert(paramsMap, entity)
            }
        }
    }
}
