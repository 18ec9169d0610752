/*
 * Copies values between a SyncFilterItem's keyed slots and flat parameter maps, in both
 * directions.
 */
package com.talravel.aidata.utils.sync.manager

import com.talravel.aidata.utils.sync.model.SyncFilterItem
import com.talravel.aidata.utils.sync.model.SyncFilterItemValue

object SyncParamsHelper {
    fun convertLocalParamsToTargetParams(
        localParams: SyncFilterItem,
        localKey: String,
        targetKey: String,
        resultParams: MutableMap<String, Any?>,
        transformer: (Any) -> Any = { it }
    ) {
        // Nothing is written when the key is absent or its slot is null; transformer defaults to
        // passing the value through unchanged.
        localParams.getFilterItemValueByKey(localKey)?.value?.let {
            resultParams[targetKey] = transformer(it)
        }
    }

    fun convertParamsToLocalParams(
        paramsValue: Any,
        filterItemId: String,
        localParamsKey: String,
        resultMap: MutableMap<String, MutableList<SyncFilterItemValue>>
    ) {
        // Blank strings are ignored, so they neither add nor overwrite an entry; other types are
        // stored even if empty.
        if (paramsValue is String) {
            if (paramsValue.isBlank()) return
        }
        // The stored list is copied and the map entry replaced, but the elements are shared, so
        // updating an existing key also mutates the SyncFilterItemValue already held in resultMap.
        val itemValueList = resultMap[filterItemId]?.toMutableList() ?: mutableListOf()
        itemValueList.firstOrNull { it.key == localParamsKey }?.apply { value = paramsValue }
            ?: itemValueList.add(SyncFilterItemValue(localParamsKey, paramsValue))
        resultMap[filterItemId] = itemValueList
    }
}
