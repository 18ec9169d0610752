/*
 * Maps the brand filter's selections to request parameters and maps parameters back to items.
 * onInjectFilterValueMap links each item type to the key it writes. convert fills resultMap after
 * the base conversion has run. Season and brand send one string, while area, tonality and type
 * send lists of item names.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.brand.book

import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseParamsConvert
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class HomeBookBrandParamsConvert : ZkBaseParamsConvert() {
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        super.onInjectFilterValueMap(filterParamsMap)
        filterParamsMap.set("ZhiKuan_item_season", listOf("season"))
        filterParamsMap.set("ZhiKuan_item_area", listOf("cityList"))
        filterParamsMap.set("ZhiKuan_item_brand_type", listOf("brandTypeList"))
        filterParamsMap.set("zhikuan_item_brand_tonality", listOf(ApiConstants.BRAND_STYLE_LIST))
        filterParamsMap.set("ZhiKuan_item_brand", listOf("brand"))
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        // The base conversion runs first, so the keys written below replace any same key it set.
        super.convert(entity, selectChildItem, resultMap)
        when(entity.itemType_2) {
            "ZhiKuan_item_season" -> {
                // Only the first selected child counts, and only if its item is a String.
                // Otherwise no season key is written here.
                val item = selectChildItem.firstOrNull()?.item as? String
                if (item != null) {
                    resultMap["season"] = item
                }
            }

            "ZhiKuan_item_area" -> {
                // An empty selection still writes an empty list, unlike season and brand, which
                // write nothing.
                resultMap["cityList"] = selectChildItem.map { it.itemName }
            }
            "zhikuan_item_brand_tonality" -> {
                resultMap[ApiConstants.BRAND_STYLE_LIST] = selectChildItem.map { it.itemName }
            }
            "ZhiKuan_item_brand_type" -> {
                resultMap["brandTypeList"] = selectChildItem.map { it.itemName }
            }
            "ZhiKuan_item_brand" -> {
                val item = selectChildItem.firstOrNull()?.item as? String
                if (item != null) {
                    resultMap["brand"] = item
                }
            }
        }
    }

    override fun reversePlaceHolderConvert(
        paramsMap: Map<String, *>,
        entity: FilterEntity<*>
    ): Any? {
        // Only the brand selector gets a placeholder, taken as-is from the brand param. Every
        // other item gets null.
        return if (entity.itemType_2 == "ZhiKuan_item_brand") (paramsMap["brand"]) else null
    }

    override fun reverseConvert(
        itemType: String,
        paramsMap: Map<String, *>,
        resultList: MutableList<String>
    ) {
        when(itemType) {
            "ZhiKuan_item_gender" -> {
                // The gender is restored in its string form. A missing or blank gender adds
                // nothing.
                val item = paramsMap["gender"]?.toString() ?: ""
                if (item.isNotBlank()) {
                    resultList.add(item)
                }
            }
        }
    }
}
