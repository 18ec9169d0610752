/*
 * Maps Pinterest blogger filter selections to request parameters and back. onInjectFilterValueMap
 * declares which parameter keys each itemType owns, convert writes those keys from the user's
 * selected children, and reversePlaceHolderConvert rebuilds a selection from an existing parameter
 * map. The key strings must match in all three methods; a mismatch means a value is written under
 * one name and looked for under another.
 */
package com.talravel.aidata.mvp.zhikuan.findblogger.view.fragment.filter.pinterest

import com.talravel.aidata.widget.filter.base.BaseParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class PinterestBloggerLibParamsConvert: BaseParamsConvert() {
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        // Range items own two keys (lower and upper bound); every other item owns one.
        filterParamsMap["ZhiKuan_item_interval_fans"] = listOf("fansNumStart","fansNumEnd")
        filterParamsMap["ZhiKuan_item_interval_month_view_count"] = listOf("monthViewsStart","monthViewsEnd")
        filterParamsMap["ZhiKuan_item_skin_color"] = listOf("skinColor")
        filterParamsMap["ZhiKuan_item_body_type"] = listOf("bodyShape")
        filterParamsMap["ZhiKuan_item_not_show_subscribe_blogger"] = listOf("not_show_sub_blogger_flag")
    }

    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>
    ) {
        
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        // Item types not listed here leave resultMap untouched.
        when (entity.itemType_2) {
            "ZhiKuan_item_interval_month_view_count" -> {
                setInputNumberParam(
                    selectChildItem,
                    resultMap,
                    minKey = "monthViewsStart",
                    maxKey = "monthViewsEnd"
                )
            }
            "ZhiKuan_item_skin_color"->{
                // Only the first selected name is sent; with no selection the key is still
                // written, as an empty string.
                resultMap["skinColor"] = selectChildItem.map { it.itemName }.firstOrNull()?:""
            }
            "ZhiKuan_item_body_type"-> {
                resultMap["bodyShape"] = selectChildItem.map { it.itemName }.firstOrNull()?:""
            }
            "ZhiKuan_item_not_show_subscribe_blogger" -> {
                // The key is always written: "1" only when the first child's item is the Boolean
                // true; no selection, false or a non-Boolean item all give "0".
                resultMap["not_show_sub_blogger_flag"] = if ((selectChildItem.firstOrNull()?.item as? Boolean) == true) "1" else "0"
            }
            "ZhiKuan_item_interval_fans" -> {
                setInputNumberParam(
                    selectChildItem,
                    resultMap,
                    minKey = "fansNumStart",
                    maxKey = "fansNumEnd"
                )
            }
        }
    }

    override fun reversePlaceHolderConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>
    ): Any? {
        when(entity.itemType_2){
            "ZhiKuan_item_interval_fans" -> {
               return getSelectedInputBean(
                   paramsMap = paramsMap,
                   minKey = "fansNumStart",
                   maxKey = "fansNumEnd"
               )
            }
            "ZhiKuan_item_interval_month_view_count" -> {
                return getSelectedInputBean(
                    paramsMap = paramsMap,
                    minKey = "monthViewsStart",
                    maxKey = "monthViewsEnd"
                )
            }
            "ZhiKuan_item_not_show_subscribe_blogger" ->{
                // Reverse of the flag write above: "1" gives true, "0" gives false, and a missing
                // or other value gives null.
                return when {
                    paramsMap["not_show_sub_blogger_flag"] == "1" -> true
                    paramsMap["not_show_sub_blogger_flag"] == "0" -> false
                    else -> null
                }
            }
        }
        // Skin color, body type and any unmatched type fall through to the base conversion.
        return super.reversePlaceHolderConvert(paramsMap, entity)
    }
}
