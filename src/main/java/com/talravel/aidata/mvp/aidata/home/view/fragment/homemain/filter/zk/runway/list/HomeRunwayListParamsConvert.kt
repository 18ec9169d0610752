/*
 * Translates between filter selections and request parameter maps for the runway list.
 * onInjectFilterValueMap records which request key each item type owns. convert handles
 * single-level selections and convertMultiLevel handles two-level ones, both writing after the
 * base class has run, so a key set here replaces one the base wrote. reversePlaceHolderConvert and
 * reverseConvert go the other way, reading a params map back into the brand placeholder and the
 * gender selection.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.runway.list

import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseParamsConvert
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

/**
 * @Description : 首页-T台秀列表参数转换器
 */
class HomeRunwayListParamsConvert : ZkBaseParamsConvert() {

    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        super.onInjectFilterValueMap(filterParamsMap)
        filterParamsMap.set("ZhiKuan_item_publish_type", listOf("columnNames"))
        filterParamsMap.set("ZhiKuan_item_season", listOf("season"))
        filterParamsMap.set("ZhiKuan_item_brand", listOf("brand"))
        filterParamsMap.set("ZhiKuan_item_category", listOf("category_datas"))
        filterParamsMap.set("ZhiKuan_item_runway_area", listOf("cityList"))
        filterParamsMap.set("ZhiKuan_item_brand_type", listOf("brandTypeList"))
        filterParamsMap.set("zhikuan_item_brand_tonality", listOf(ApiConstants.BRAND_STYLE_LIST))
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        super.convert(entity, selectChildItem, resultMap)

        when(entity.itemType_2) {
            "ZhiKuan_item_publish_type" -> {
                // Only the first selected child counts, and only if its item is a String;
                // otherwise the branch returns and writes nothing. For example, item A gives
                // columnNames = [A].
                val columnName = selectChildItem.firstOrNull()?.item as? String ?: return
                resultMap["columnNames"] = listOf(columnName)
            }
            "ZhiKuan_item_brand_type" -> {
                // Uses every selected child's itemName, not its item, and an empty selection
                // writes an empty list.
                val brandTypeList: List<String> = selectChildItem.map {
                    it.itemName
                }
                resultMap["brandTypeList"] = brandTypeList
            }
            "ZhiKuan_item_season" -> {
                // Season is stored as a plain string, not as a list like columnNames.
                val season: String =
                    selectChildItem.firstOrNull()?.item as? String ?: return
                resultMap["season"] = season
            }
            "zhikuan_item_brand_tonality" -> {
                val brandStyleList: List<String> = selectChildItem.map {
                    it.itemName
                }
                resultMap[ApiConstants.BRAND_STYLE_LIST] = brandStyleList
            }
            "ZhiKuan_item_brand" -> {
                val brand: String = selectChildItem.firstOrNull()?.item as? String ?: return
                resultMap["brand"] = brand
            }
        }
    }

    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>
    ) {
        super.convertMultiLevel(entity, selectChildItem, resultMap)
        when(entity.itemType_2) {
            "ZhiKuan_item_runway_area" -> {
                // removeRepeat = false keeps duplicate entries from the two-level selection.
                resultMap["cityList"] = processTwoLevelList(selectChildItem, removeRepeat = false)
            }
            "ZhiKuan_item_category" -> {
                resultMap["category_datas"] = convertSelectCategoryToMap(selectChildItem)
            }
        }

    }

    override fun reversePlaceHolderConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>
    ): Any? {
        when(entity.itemType_2) {
            "ZhiKuan_item_brand" -> {
                // Only the brand placeholder is restored, read straight from the brand key, and
                // every other type gets null.
                return paramsMap["brand"]
            }
        }

        return null

    }

    override fun reverseConvert(
        itemType: String,
        paramsMap: Map<String, Any?>,
        resultList: MutableList<String>
    ) {
        when(itemType) {
            "ZhiKuan_item_gender" -> {
                // A missing gender becomes an empty string, and blank values add nothing, so
                // resultList stays untouched.
                val gender = paramsMap["gender"]?.toString() ?: ""
                if(gender.isNotBlank()) resultList.add(gender)
            }
        }
    }
}
