/*
 * Has the same structure as the invalid-note rate converter, but for the hot-note rate pair
 * "minAggHotNoteRate" and "maxAggHotNoteRate". convert, reverseConvert and
 * reversePlaceHolderConvert each pass these two keys with the flag true to the shared rate
 * helpers, so the keys must match what onInjectFilterValueMap registers.
 */
package com.talravel.aidata.widget.filter.business.params_covert

import com.talravel.aidata.mvp.zxh.base.support.ext.getZxhRateSelectedInputBean
import com.talravel.aidata.mvp.zxh.base.support.ext.setZxhRateInputNumberParam
import com.talravel.filter_ease.core.mapper.params_covert.BaseFilterItemParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class IntervalHotNoteRateFilterParamsConvert : BaseFilterItemParamsConvert() {
    override fun getFilterItemType(): String = "zxh_item_interval_hot_note_rate"

    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        filterParamsMap[getFilterItemType()] = listOf("minAggHotNoteRate", "maxAggHotNoteRate")
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        // The base conversion is not called; the helper alone fills resultMap from the selection.
        setZxhRateInputNumberParam(
            selectChildItem,
            resultMap,
            "minAggHotNoteRate",
            "maxAggHotNoteRate",
            true
        )
    }

    override fun reverseConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableList<String>
    ) {
        // The base reverseConvert is skipped, so resultList receives only what this helper adds.
        reverseInputNumberConvert(paramsMap, entity, resultList, "minAggHotNoteRate", "maxAggHotNoteRate", true)
    }

    override fun reversePlaceHolderConvert(paramsMap: Map<String, Any?>, entity: FilterEntity<*>): Any? {
        val minKey = "minAggHotNoteRate"
        val maxKey = "maxAggHotNoteRate"
        // The cast is unchecked: the map is not copied, and null values are not filtered out.
        return getZxhRateSelectedInputBean(paramsMap as Map<String, Any>, minKey, maxKey, true)
    }
}
