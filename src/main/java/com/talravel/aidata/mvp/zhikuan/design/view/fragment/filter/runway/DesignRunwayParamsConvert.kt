/*
 * Translates between the runway panel's filter selections and request parameters.
 * onInjectFilterValueMap ties each item type to the parameter keys it writes. convert handles
 * single-level picks for gender, publish time and season, while convertMultiLevel handles category
 * and region groups; each then defers to the base converter. reverseConvert and
 * reversePlaceHolderConvert go the other way, rebuilding a gender name and a date range from a
 * saved parameter map.
 */
package com.talravel.aidata.mvp.zhikuan.design.view.fragment.filter.runway

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

/**
 * 走秀款式 筛选项转换器
 */
class DesignRunwayParamsConvert : ZkBaseParamsConvert() {

    /**
     * Base mappings are injected first, so the assignments below replace any base entry for the
     * same item type. Publish time owns two keys, one for the start and one for the end of the
     * range.
     */
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        super.onInjectFilterValueMap(filterParamsMap)
        filterParamsMap["ZhiKuan_item_gender"] = listOf("gender")
        filterParamsMap["ZhiKuan_item_category"] = listOf("category_datas")
        filterParamsMap["ZhiKuan_item_publish_time"] = listOf("blogTimeStart", "blogTimeEnd")
        filterParamsMap["ZhiKuan_item_runway_area"] = listOf("cityList")
        filterParamsMap["ZhiKuan_item_season"] = listOf("season")
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        when (entity.itemType_2) {
            "ZhiKuan_item_gender" -> { // 性别
                // Only the first selected child is used. An empty selection, or a child whose item
                // is not a ChildrenBean, leaves gender unset, while a null name writes an empty
                // string.
                val item = selectChildItem.firstOrNull()?.item as? ChildrenBean
                if (item != null) {
                    resultMap["gender"] = item.name ?: ""
                }
            }
            "ZhiKuan_item_publish_time" -> {
                // A DateBean selection writes both bounds: its startDate becomes blogTimeStart and
                // its endDate becomes blogTimeEnd. Anything else writes neither key.
                val date = selectChildItem.firstOrNull()?.item as? DateBean
                if (date != null) {
                    resultMap["blogTimeStart"] = date.startDate
                    resultMap["blogTimeEnd"] = date.endDate
                }
            }
            "ZhiKuan_item_season" -> {
                // Season children carry a plain string as their item, which is stored as-is.
                val item = selectChildItem.firstOrNull()?.item as? String
                if (item != null) {
                    resultMap["season"] = item
                }
            }
        }
        // Runs after the specific cases, so the base converter receives resultMap with these keys
        // already filled.
        super.convert(entity, selectChildItem, resultMap)
    }

    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>
    ) {
        // Category groups go through the inherited convertSelectCategoryToMap and region groups
        // through processTwoLevelList. Their results are stored unchanged under category_datas and
        // cityList.
        when (entity.itemType_2) {
            "ZhiKuan_item_category" -> { // 品类
                resultMap["category_datas"] = convertSelectCategoryToMap(selectChildItem)
            }
            "ZhiKuan_item_runway_area" -> { // 走秀区域
                resultMap["cityList"] = processTwoLevelList(selectChildItem)
            }
        }
        super.convertMultiLevel(entity, selectChildItem, resultMap)
    }

    override fun reverseConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableList<String>
    ) {
        super.reverseConvert(paramsMap, entity, resultList)
        // After the base pass, gender is re-added as its raw saved value, but only when non-blank.
        // For example, a saved gender of " " is skipped, while any non-blank value is appended to
        // resultList.
        if (entity.itemType_2 == "ZhiKuan_item_gender" && !(paramsMap["gender"]?.toString()?: "").isBlank()) {
            resultList.add(paramsMap["gender"]?.toString()?: "")
        }
    }

    override fun reversePlaceHolderConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>
    ): Any? {
        if (entity.itemType_2 == "ZhiKuan_item_publish_time") {
            val start = paramsMap["blogTimeStart"]?.toString()?: ""
            val end = paramsMap["blogTimeEnd"]?.toString()?: ""
            // The range counts as absent only when both bounds are empty. With one bound set, for
            // example a start but no end, a DateBean is still built, holding an empty end and an
            // empty third field.
            if (start == "" && end == "") {
                return null
            } else {
                return DateBean(start, end, "")
            }
        }
        return super.reversePlaceHolderConvert(paramsMap, entity)
    }
}
