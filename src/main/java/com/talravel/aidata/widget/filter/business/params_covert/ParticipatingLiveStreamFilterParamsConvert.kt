/*
 * Maps the live-stream participation choice to the haveLive parameter under the fixed type
 * zxh_item_is_participating_live_stream.
 */
package com.talravel.aidata.widget.filter.business.params_covert

import com.talravel.filter_ease.core.mapper.params_covert.BaseFilterItemParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class ParticipatingLiveStreamFilterParamsConvert : BaseFilterItemParamsConvert() {
    override fun getFilterItemType(): String = "zxh_item_is_participating_live_stream"

    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        filterParamsMap.set(filterItemType, listOf("haveLive"))
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        val item = selectChildItem.firstOrNull()?.itemName?:""
        // Writes a Boolean, not a string. It is true only for 参与直播 and false for any other name or
        // for no selection, so the key is always set.
        resultMap["haveLive"] = item == "参与直播"
    }
}
