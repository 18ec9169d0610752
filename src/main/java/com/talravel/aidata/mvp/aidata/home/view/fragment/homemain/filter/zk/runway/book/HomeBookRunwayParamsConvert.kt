/*
 * Turns filter selections into request parameters and reads parameters back for display.
 * onInjectFilterValueMap ties each item type to its parameter key. convert writes single-level
 * selections into resultMap: the first item's value for column, brand and season, and item names
 * for tonality and brand type. convertMultiLevel builds cityList from the area groups. Each
 * override calls the base first, so its keys overwrite any base value for the same key.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.runway.book

import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseParamsConvert
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class HomeBookRunwayParamsConvert : ZkBaseParamsConvert() {

    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        super.onInjectFilterValueMap(filterParamsMap)
        filterParamsMap.set("ZhiKuan_item_season", listOf("season"))
        filterParamsMap.set("ZhiKuan_item_brand", listOf("brand"))
        filterParamsMap.set("ZhiKuan_item_publish_type", listOf("columnName"))
        filterParamsMap.set("ZhiKuan_item_runway_area", listOf("cityList"))
        filterParamsMap.set("ZhiKuan_item_brand_type", listOf("brandTypeList"))
        filterParamsMap.set("zhikuan_item_brand_tonality", listOf(ApiConstants.BRAND_STYLE_LIST))
    }

    override fun convert(entity: FilterEntity<*>, selectChildItem: List<FilterChildItem<*>>, resultMap: MutableMap<String, Any>) {
        super.convert(entity, selectChildItem, resultMap)
        when (entity.itemType_2) {
            "ZhiKuan_item_publish_type" -> {
                // When nothing is selected, or the first item's value is not a String, the method
                // returns without writing the key. Brand and season follow the same rule.
                resultMap["columnName"] = selectChildItem.firstOrNull()
                    ?.let { it.item as? String } ?: return
            }
            "zhikuan_item_brand_tonality" -> {
                // These send itemName rather than item, and an empty selection writes an empty
                // list.
                resultMap[ApiConstants.BRAND_STYLE_LIST] = selectChildItem.map { it.itemName }
            }
            "ZhiKuan_item_brand_type" -> {
                resultMap["brandTypeList"] = selectChildItem.map { it.itemName }
            }
            "ZhiKuan_item_brand" -> {
                resultMap["brand"] = selectChildItem.firstOrNull()
                    ?.let { it.item as? String } ?: return
            }
            "ZhiKuan_item_season" -> {
                resultMap["season"] = selectChildItem.firstOrNull()
                    ?.let { it.item as? String } ?: return
            }
        }
    }

    override fun convertMultiLevel(entity: FilterEntity<*>, selectChildItem: List<FilterChildItemGroup<*, *>>, resultMap: MutableMap<String, Any>) {
        super.convertMultiLevel(entity, selectChildItem, resultMap)
        when (entity.itemType_2) {
            "ZhiKuan_item_runway_area" -> {
                // The list is built by the base class's processTwoLevelList from the selected
                // groups.
                resultMap["cityList"] = processTwoLevelList(selectChildItem, false)
            }
        }
    }

    /**
     * 返向显示的占位符
     */
    override fun reversePlaceHolderConvert(paramsMap: Map<String, Any?>, entity: FilterEntity<*>): Any? {
        // Only brand has a placeholder, and it is the raw brand parameter, which can be null.
        when (entity.itemType_2) {
            "ZhiKuan_item_brand" -> {
                return paramsMap["brand"]
            }
            else -> return null
        }
    }

    /**
     * The base is not called here, and only gender is restored. A missing or blank gender adds
     * nothing, while "女装" adds "女装".
     */
    override fun reverseConvert(itemType: String, paramsMap: Map<String, Any?>, resultList: MutableList<String>) {
        when (itemType) {
            "ZhiKuan_item_gender" -> resultList.add(paramsMap["gender"]?.toString()?.takeIf { it.isNotBlank() } ?: return)
        }
    }
}
