/*
 * Translates between Pinterest palette filter selections and request parameters.
 * onInjectFilterValueMap declares which request keys each item type owns. convert writes the
 * selected child items into resultMap under those keys, and reversePlaceHolderConvert reads them
 * back from a saved parameter map to rebuild a selection. Item-type strings and parameter names
 * must stay in step across these methods and with the keys used by the item register and data
 * fetcher.
 */
package com.talravel.aidata.mvp.zhikuan.palette.view.fragment.filter

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.widget.filter.base.BaseParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

open class PinterestPaletteParamsConvert : BaseParamsConvert() {

    /**
     * Each entry lists the parameter names that one item type writes. The fans range and the
     * update time each own a start key and an end key.
     */
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        filterParamsMap.apply {
            set("ZhiKuan_item_interval_fans", listOf("fansNumStart", "fansNumEnd"))
            set("ZhiKuan_item_skin_color", listOf("skinColorList"))
            set("ZhiKuan_item_body_type", listOf("bodyType"))
            set("ZhiKuan_item_not_show_subscribe_blogger", listOf("not_show_sub_blogger_flag"))
            set("ZhiKuan_item_update_time", listOf(ApiConstants.UPDATE_TIME_START, ApiConstants.UPDATE_TIME_END))
            set("zhikuan_item_board_style", listOf("styleList"))
        }
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        // Item types not listed here leave resultMap untouched.
        when (entity.itemType_2) {
            "ZhiKuan_item_skin_color" -> {
                // Every selected item's name goes into the list. When nothing is chosen, an empty
                // list is still written.
                resultMap["skinColorList"] =
                    selectChildItem.map { it.itemName }

            }
            "ZhiKuan_item_body_type" -> {
                // Only the first selected name is kept. With no selection the key still gets an
                // empty string.
                resultMap["bodyType"] =
                    selectChildItem.map { it.itemName }.firstOrNull() ?: ""

            }
            "ZhiKuan_item_interval_fans" -> {
                setInputNumberParam(selectChildItem, resultMap, "fansNumStart", "fansNumEnd")
            }
            "ZhiKuan_item_update_time" -> {
                setDateBeanParam(selectChildItem, resultMap, ApiConstants.UPDATE_TIME_START, ApiConstants.UPDATE_TIME_END)

            }
            "ZhiKuan_item_not_show_subscribe_blogger" -> {
                // A selected item equal to true gives "1". false, a non-Boolean value or no
                // selection gives "0".
                resultMap["not_show_sub_blogger_flag"] = if (selectChildItem.firstOrNull()?.item == true) "1" else "0"
            }
            "zhikuan_item_board_style" -> {
                resultMap["styleList"] = selectChildItem.map { it.itemName }
            }
        }
    }

    override fun reversePlaceHolderConvert(paramsMap: Map<String, Any?>, entity: FilterEntity<*>): Any? {
        // Any item type not handled here, such as skin color, is rebuilt by the base class.
        return when (entity.itemType_2) {
            "ZhiKuan_item_interval_fans" -> {
                getSelectedInputBean(
                    paramsMap,
                    "fansNumStart",
                    "fansNumEnd"
                )
            }

            "ZhiKuan_item_update_time" -> {
                // A missing or null bound becomes an empty string. If only UPDATE_TIME_START is
                // present, the result is a DateBean with an empty end. If both bounds are absent,
                // the result is null, meaning no selection.
                val startTime = paramsMap[ApiConstants.UPDATE_TIME_START]?.toString() ?: ""
                val endTime = paramsMap[ApiConstants.UPDATE_TIME_END]?.toString() ?: ""
                if(startTime=="" && endTime==""){
                    null
                }else{
                    DateBean(startTime, endTime, "")
                }
            }
            "ZhiKuan_item_not_show_subscribe_blogger" -> {
                // Only the exact strings "1" and "0" map to a Boolean. A missing key or a
                // non-String value such as Int 1 leaves null.
                var bool: Boolean? = null
                when (paramsMap["not_show_sub_blogger_flag"]) {
                    "1" -> bool = true
                    "0" -> bool = false
                }
                bool
            }
            else -> super.reversePlaceHolderConvert(paramsMap, entity)
        }
    }

    /**
     * Grouped multi-level selections add nothing to resultMap for these items.
     */
    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>
    ) {
    }
}
