/*
 * Turns brand runway list filter selections into request parameters and restores season and gender
 * from saved ones. onInjectFilterValueMap names the parameter key of each item type. convert
 * handles the single-level column and season picks. convertMultiLevel sends the area groups
 * through the inherited processTwoLevelList.
 */
package com.talravel.aidata.mvp.aidata.brand.view.fragment.filter.runway

import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class BrandRunwayListParamsConvert : ZkBaseParamsConvert() {
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        // super.onInjectFilterValueMap is not called, so only these four item types are mapped by
        // this override.
        filterParamsMap.set("ZhiKuan_item_season", listOf("season"))
        filterParamsMap.set("ZhiKuan_item_brand", listOf("brand"))
        filterParamsMap.set("ZhiKuan_item_publish_type", listOf("columnNames"))
        filterParamsMap.set("ZhiKuan_item_runway_area", listOf("cityList"))
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        super.convert(entity, selectChildItem, resultMap)
        when (entity.itemType_2) {
            "ZhiKuan_item_publish_type" -> {
                // Only the first selected child counts, and a non-String payload fails the safe
                // cast and leaves columnNames unset; one pick of A gives columnNames = [A].
                val publishType = (selectChildItem.firstOrNull()?.item as? String)
                if (publishType != null) {
                    resultMap["columnNames"] = listOf(publishType)
                }
            }

            "ZhiKuan_item_season" -> {
                // Season is stored as a bare string rather than a list, the same as in
                // BrandInsParamsConvert.
                val season = (selectChildItem.firstOrNull()?.item as? String)
                if (season != null) {
                    resultMap["season"] = season
                }
            }
        }
    }

    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>
    ) {
        super.convertMultiLevel(entity, selectChildItem, resultMap)
        when(entity.itemType_2){
            "ZhiKuan_item_runway_area" -> {
                // Assigned on every call for the area item, replacing anything the base wrote
                // under cityList.
                resultMap["cityList"] = processTwoLevelList(selectChildItem)
            }
        }
    }

    override fun reverseConvert(
        itemType: String,
        paramsMap: Map<String, Any?>,
        resultList: MutableList<String>
    ) {
        // Only gender and season are restored, and only when non-blank; every other item type adds
        // nothing to resultList.
        when (itemType) {
            "ZhiKuan_item_season" -> {
                // A missing key or null value becomes an empty string, and blank text such as
                // spaces is skipped too.
                val season = paramsMap["season"]?.toString() ?: ""
                if (season.isNotBlank()) {
                    resultList.add(season)
                }
            }
            "ZhiKuan_item_gender" -> {
                val gender = paramsMap["gender"]?.toString() ?: ""
                if (gender.isNotBlank()) {
                    resultList.add(gender)
                }
            }
        }
    }
}
