/*
 * Translates selections on the FaFaQi filter panel into request parameters and restores panel
 * state from saved parameters. onInjectFilterValueMap records which parameter keys each item type
 * owns. convert and convertMultiLevel write the selected child items into resultMap under those
 * keys, and reversePlaceHolderConvert and reverseConvert read them back. Every override handles
 * its own item types and also calls ZkBaseParamsConvert, so item types not matched here still get
 * the base handling.
 */
package com.talravel.aidata.mvp.zhikuan.design.view.fragment.filter.fafaqi

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class DesignFaFaQiParamsConvert : ZkBaseParamsConvert() {

    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        // The base mapping is filled first, so the entries below overwrite any base entry for the
        // same item type.
        super.onInjectFilterValueMap(filterParamsMap)
        filterParamsMap["ZhiKuan_item_gender"] = listOf("gender")
        filterParamsMap["ZhiKuan_item_category"] = listOf("category_datas")
        // Publish time owns two keys because one DateBean selection splits into a start value and
        // an end value.
        filterParamsMap["ZhiKuan_item_publish_time"] = listOf("blogTimeStart", "blogTimeEnd")
        filterParamsMap["ZhiKuan_item_brand_type"] = listOf("brandTypeList")
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {

        // Single-choice items read only the first selected child. If it is missing or of another
        // type, resultMap is left untouched.
        when (entity.itemType_2) {
            "ZhiKuan_item_publish_time" -> {
                (selectChildItem.firstOrNull()?.item as? DateBean)?.let {
                    resultMap["blogTimeStart"] = it.startDate
                    resultMap["blogTimeEnd"] = it.endDate
                }
            }
            "ZhiKuan_item_gender" -> {
                (selectChildItem.firstOrNull()?.item as? ChildrenBean)?.let {
                    // A null name is written as an empty string, so the gender key is present
                    // whenever a ChildrenBean was picked.
                    resultMap["gender"] = it.name ?: ""
                }
            }
            "ZhiKuan_item_brand_type" -> {
                // Non-string items become empty strings and are then dropped by the blank filter.
                // For example, ["A", 5, " "] yields ["A"]. An empty selection still writes an
                // empty list.
                val newList = selectChildItem.map { it.item as? String ?: "" }
                    .filter { it.isNotBlank() }
                resultMap["brandTypeList"] = newList
            }
        }
        // The base convert runs after the cases above and works on the same resultMap.
        super.convert(entity, selectChildItem, resultMap)
    }

    /**
     * 品类需转为 [category_datas] 参数
     */
    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>
    ) {
        if (entity.itemType_2 == "ZhiKuan_item_category") {
            // The inherited convertSelectCategoryToMap turns the two-level category groups into
            // the category_datas value.
            resultMap["category_datas"] = convertSelectCategoryToMap(selectChildItem)
        }
        super.convertMultiLevel(entity, selectChildItem, resultMap)
    }

    override fun reversePlaceHolderConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
    ): Any? {
        if (entity.itemType_2 == "ZhiKuan_item_publish_time") {
            // A missing key or a null value reads as an empty string.
            val startDate = paramsMap["blogTimeStart"]?.toString() ?: ""
            val endDate = paramsMap["blogTimeEnd"]?.toString() ?: ""
            // Returns null only when both bounds are empty. A single bound still builds a
            // DateBean: start "a" with no end gives DateBean("a", "", "").
            if (startDate == "" && endDate == "") {
                return null
            }
            return DateBean(startDate, endDate, "")
        }
        return super.reversePlaceHolderConvert(paramsMap, entity)
    }

    /**
     * 数据还原至对应的字段
     */
    override fun reverseConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableList<String>,
    ) {
        // Base restoration runs before the gender value is appended, so anything the base adds
        // comes first in resultList.
        super.reverseConvert(paramsMap, entity, resultList)
        if (entity.itemType_2 == "ZhiKuan_item_gender") {
            val name = paramsMap["gender"]?.toString() ?: ""
            // A blank or absent gender value adds nothing.
            if (name.isNotBlank()) {
                resultList.add(name)
            }
        }
    }
}
