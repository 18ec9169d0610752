/*
 * Handles the invalid-note rate filter as a min/max pair under "minAggInvalidNoteRate" and
 * "maxAggInvalidNoteRate". convert writes the pair through setZxhRateInputNumberParam,
 * reverseConvert rebuilds display entries with reverseInputNumberConvert, and
 * reversePlaceHolderConvert rebuilds the selected input with getZxhRateSelectedInputBean. The same
 * two keys and the same true flag go to all three, so changing one without the others breaks the
 * round trip.
 */
package com.talravel.aidata.widget.filter.business.params_covert

import com.talravel.aidata.mvp.zxh.base.support.ext.getZxhRateSelectedInputBean
import com.talravel.aidata.mvp.zxh.base.support.ext.setZxhRateInputNumberParam
import com.talravel.filter_ease.core.mapper.params_covert.BaseFilterItemParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class IntervalDeleteNoteRateFilterParamsConvert : BaseFilterItemParamsConvert() {
    override fun getFilterItemType(): String = "zxh_item_interval_delete_note_rate"

    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        filterParamsMap[getFilterItemType()] = listOf("minAggInvalidNoteRate", "maxAggInvalidNoteRate")
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        setZxhRateInputNumberParam(
            selectChildItem,
            resultMap,
            "minAggInvalidNoteRate",
            "maxAggInvalidNoteRate",
            true
        )
    }

    override fun reverseConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableList<String>
    ) {
        // The base reverseConvert is not called here, so only this helper adds entries to
        // resultList.
        reverseInputNumberConvert(paramsMap, entity, resultList, "minAggInvalidNoteRate", "maxAggInvalidNoteRate", true)
    }

    override fun reversePlaceHolderConvert(paramsMap: Map<String, Any?>, entity: FilterEntity<*>): Any? {
        val minKey = "minAggInvalidNoteRate"
        val maxKey = "maxAggInvalidNoteRate"
        // The cast only changes the static type; the map is neither copied nor checked for null
        // values.
        return getZxhRateSelectedInputBean(paramsMap as Map<String, Any>, minKey, maxKey, true)
    }
}
