/*
 * Converts the brand-list filter's selections into request parameters and reads saved parameters
 * back into selections. onInjectFilterValueMap adds each item type's parameter key on top of the
 * base mapping. convert and convertMultiLevel first let the base class fill resultMap, then write
 * this class's own keys over it. The reverse methods rebuild a selection from a params map: brand
 * as a placeholder value and gender as a list entry.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.brand.list

import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseParamsConvert
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.widget.filter.base.FilterParamsConvertHelper
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class HomeBrandListParamsConvert : ZkBaseParamsConvert() {

    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        super.onInjectFilterValueMap(filterParamsMap)
        // These keys must match the ones written in convert and convertMultiLevel and read in the
        // reverse methods.
        filterParamsMap["ZhiKuan_item_season"] = listOf("season")
        filterParamsMap["ZhiKuan_item_category"] = listOf("category_datas")
        filterParamsMap["ZhiKuan_item_brand"] = listOf("brand")
        filterParamsMap["ZhiKuan_item_area"] = listOf("cityList")
        filterParamsMap["ZhiKuan_item_brand_type"] = listOf("brandTypeList")
        filterParamsMap["zhikuan_item_brand_tonality"] = listOf(ApiConstants.BRAND_STYLE_LIST)
    }
    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        super.convert(entity, selectChildItem, resultMap)
        when(entity.itemType_2){
            "ZhiKuan_item_season" -> {
                // Only the first selected child counts; an empty selection or a non-String item
                // returns early, leaving resultMap as super left it.
                val season = (selectChildItem.firstOrNull()?.item as? String) ?: return
                resultMap["season"] = season
            }
            "ZhiKuan_item_brand" -> {
                val brand = (selectChildItem.firstOrNull()?.item as? String) ?: return
                resultMap["brand"] = brand
            }
            "zhikuan_item_brand_tonality" -> {
                // Multi-selects send item names rather than item values; an empty selection writes
                // an empty list.
                resultMap[ApiConstants.BRAND_STYLE_LIST] = selectChildItem.map { it.itemName }
            }
            "ZhiKuan_item_brand_type" -> {
                resultMap["brandTypeList"] = selectChildItem.map { it.itemName }
            }
            "ZhiKuan_item_area" -> {
                resultMap["cityList"] = selectChildItem.map { it.itemName }
            }
        }
    }

    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>
    ) {
        super.convertMultiLevel(entity, selectChildItem, resultMap)
        // Category is two-level, so it arrives here as groups, and the helper turns them into the
        // "category_datas" value.
        if (entity.itemType_2 == "ZhiKuan_item_category"){
            resultMap["category_datas"] =
                FilterParamsConvertHelper.convertSelectCategoryToMap(selectChildItem)
        }
    }

    override fun reversePlaceHolderConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>
    ): Any? {
        // Only the brand item gets a placeholder, read from "brand"; every other item gets null.
        return when (entity.itemType_2){
            "ZhiKuan_item_brand" -> paramsMap["brand"]
            else -> null
        }
    }

    override fun reverseConvert(
        itemType: String,
        paramsMap: Map<String, Any?>,
        resultList: MutableList<String>
    ) {
        // The base reverseConvert is not called, so item types other than gender add nothing here.
        if (itemType == "ZhiKuan_item_gender") {
            val gender = paramsMap["gender"]?.toString() ?: ""
            // A missing or blank gender adds nothing; for example, null becomes "" and is skipped.
            if (gender.isNotBlank()) resultList.add(gender)
        }
    }
}
