/*
 * Turns filter selections into request parameters and turns saved parameters back into selections.
 * onInjectFilterValueMap records which parameter keys each itemType owns. convert and
 * convertMultiLevel write the selected values into resultMap under those keys.
 * reversePlaceHolderConvert and reverseConvert rebuild the selection state from a parameter map.
 * Each override handles only its own itemType_2 cases and also calls the base class, so the base
 * mappings still run for every entity.
 */
package com.talravel.aidata.mvp.zhikuan.design.view.fragment.filter.musinsa

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseParamsConvert
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class DesignMusinsaParamsCovert : ZkBaseParamsConvert() {

    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        // The base is called first, so the assignments below replace any mapping the base put
        // under the same itemType.
        super.onInjectFilterValueMap(filterParamsMap)
        //服饰特殊规则的map
        filterParamsMap["ZhiKuan_item_gender"] = listOf("gender")
        filterParamsMap["ZhiKuan_item_category"] = listOf("category_datas")
        // Publish time owns two keys because one selection yields both a start date and an end
        // date.
        filterParamsMap["ZhiKuan_item_publish_time"] = listOf("blogTimeStart", "blogTimeEnd")
        filterParamsMap["ZhiKuan_item_brand_type"] = listOf("brandTypeList")
        filterParamsMap["zhikuan_item_brand_tonality"] = listOf(ApiConstants.BRAND_STYLE_LIST)
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        when (entity.itemType_2) {
            "ZhiKuan_item_publish_time" -> {
                // Only the first selected child is read. A payload that is not a DateBean writes
                // neither key.
                val item = selectChildItem.firstOrNull()?.item
                if (item is DateBean) {
                    resultMap["blogTimeStart"] = item.startDate
                    resultMap["blogTimeEnd"] = item.endDate
                }
            }
            "ZhiKuan_item_brand_type" -> {
                // Payloads that are not Strings become "" and are dropped with the blank ones. For
                // example, payloads ["A", 3, " "] give ["A"]. An empty selection still writes an
                // empty list.
                resultMap["brandTypeList"] = selectChildItem.map {
                    it.item as? String ?: ""
                }.filter { !it.isBlank() }
            }
            "ZhiKuan_item_gender" -> {
                val item = (selectChildItem.firstOrNull()?.item as? ChildrenBean)
                if (item != null) {
                    // A ChildrenBean with a null name is stored as "" instead of the key being
                    // left out.
                    resultMap["gender"] = item.name ?: ""
                }
            }
            "zhikuan_item_brand_tonality" -> {
                // Sends display names (itemName), not payloads, unlike the brand type branch.
                resultMap[ApiConstants.BRAND_STYLE_LIST] =
                    selectChildItem.map { it.itemName }
            }
        }
        super.convert(entity, selectChildItem, resultMap)
    }

    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>
    ) {
        when (entity.itemType_2) {
            "ZhiKuan_item_category" -> {
                // Category is two-level, so its selection arrives as groups, and the base helper
                // convertSelectCategoryToMap builds the value.
                resultMap["category_datas"] = convertSelectCategoryToMap(selectChildItem)
            }
        }
        super.convertMultiLevel(entity, selectChildItem, resultMap)
    }

    override fun reversePlaceHolderConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>
    ): Any? {
        when (entity.itemType_2) {
            //如果是发文时间，给定相应参数
            "ZhiKuan_item_publish_time" -> {
                val startDate = paramsMap["blogTimeStart"]?.toString() ?: ""
                val endDate = paramsMap["blogTimeEnd"]?.toString() ?: ""
                // Returns null only when both keys are missing or empty. If just blogTimeStart is
                // present, the result is DateBean(start, "", "").
                if (startDate == "" && endDate == "") return null
                return DateBean(startDate, endDate, "")
            }
        }
        return super.reversePlaceHolderConvert(paramsMap, entity)
    }

    override fun reverseConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableList<String>
    ) {
        // The base runs first, so the gender string is appended after anything the base added.
        super.reverseConvert(paramsMap, entity, resultList)
        when (entity.itemType_2) {
            "ZhiKuan_item_gender" -> {
                val sex = paramsMap["gender"]?.toString() ?: ""
                // A missing or blank gender adds nothing to resultList.
                if (sex.isNotBlank()) resultList.add(sex)
            }
        }
    }

}
