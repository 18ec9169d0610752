/*
 * Maps the single chosen live-status option to the string parameter liveStatus, registered under
 * the fixed type zxh_item_live_status.
 */
package com.talravel.aidata.widget.filter.business.params_covert

import com.talravel.filter_ease.core.mapper.params_covert.BaseFilterItemParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class LiveStatusFilterParamsConvert : BaseFilterItemParamsConvert() {
    override fun getFilterItemType(): String = "zxh_item_live_status"

    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        filterParamsMap.set(filterItemType, listOf("liveStatus"))
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        // Only the first selected item counts. No selection gives an empty name.
        val item = selectChildItem.firstOrNull()?.itemName?:""
        // 正在直播 becomes "1" and 结束直播 becomes "0". Anything else, including no selection, writes an
        // empty string, so the key is always present after convert.
        when(item){
            "正在直播" -> resultMap["liveStatus"] = "1"
            "结束直播" -> resultMap["liveStatus"] = "0"
            else -> resultMap["liveStatus"] = ""
        }
    }
}
