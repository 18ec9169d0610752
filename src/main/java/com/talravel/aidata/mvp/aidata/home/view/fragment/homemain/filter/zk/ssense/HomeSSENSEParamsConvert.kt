/*
 * Translates between selected filter options and request parameters for the home filter.
 * onInjectFilterValueMap pairs each item type with its parameter key. convert and
 * convertMultiLevel write selections into the result map after the base class has run. The reverse
 * methods read gender and brand back out of a parameter map.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.ssense

import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseParamsConvert
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class HomeSSENSEParamsConvert : ZkBaseParamsConvert() {
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        super.onInjectFilterValueMap(filterParamsMap)
        // These keys must match the ones written in convert and convertMultiLevel below.
        filterParamsMap["ZhiKuan_item_category"] = listOf("category_datas")
        filterParamsMap["ZhiKuan_item_brand_type"] = listOf("brandTypeList")
        filterParamsMap["ZhiKuan_item_brand"] = listOf("brand")
        filterParamsMap["zhikuan_item_brand_tonality"] = listOf(ApiConstants.BRAND_STYLE_LIST)
    }

    override fun convert(entity: FilterEntity<*>, selectChildItem: List<FilterChildItem<*>>, resultMap: MutableMap<String, Any>) {
        super.convert(entity, selectChildItem, resultMap)
        when (entity.itemType_2) {
            "ZhiKuan_item_brand_type" -> {
                // Non-String items become "" and are dropped along with blank ones; for example,
                // items "A", 3 and " " give ["A"].
                resultMap["brandTypeList"] = selectChildItem.map { (it.item as? String)?:"" }.filter { it.isNotBlank() }
            }
            "ZhiKuan_item_brand" -> {
                // Only the first selected child counts; with no selection or a non-String item,
                // this override writes no brand key.
                val selectBrand = selectChildItem.firstOrNull()?.item as? String
                if (selectBrand != null) {
                    resultMap["brand"] = selectBrand
                }
            }
            "zhikuan_item_brand_tonality" -> {
                // Uses each child's itemName rather than its item value.
                resultMap[ApiConstants.BRAND_STYLE_LIST] = selectChildItem.map {
                    it.itemName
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
        when (entity.itemType_2) {
            "ZhiKuan_item_category" -> {
                resultMap["category_datas"] = convertSelectCategoryToMap(selectChildItem)
            }
        }
    }

    override fun reverseConvert(itemType: String, paramsMap: Map<String, Any?>, resultList: MutableList<String>) {
        when (itemType) {
            "ZhiKuan_item_gender" -> {
                // Only gender is restored here; a blank or missing value adds nothing, and other
                // item types add nothing.
                paramsMap["gender"]?.toString()?.takeIf { it.isNotBlank() }?.run {
                    resultList.add(this)
                }
            }
        }
    }

    override fun reversePlaceHolderConvert(paramsMap: Map<String, *>, entity: FilterEntity<*>): Any? {
        return when (entity.itemType_2) {
            "ZhiKuan_item_brand" -> paramsMap["brand"]
            else -> null
        }
    }

}
