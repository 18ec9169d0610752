/*
 * Turns selections from this tab's filter items into request parameters, and reads saved
 * parameters back into switch and fan-count selections. onInjectFilterValueMap ties each
 * itemType_2 to the keys it writes, convert fills resultMap item by item, and
 * reversePlaceHolderConvert goes the other way for the keys it handles. Single-choice items send
 * their first selected string, the region item sends a list, and the two switches send "1" or "0".
 */
package com.talravel.aidata.mvp.zhikuan.findblogger.view.fragment.filter.ins

import com.talravel.aidata.widget.filter.base.BaseParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class InsBloggerLibAllParamsConvert() : BaseParamsConvert() {
    /**
     * Fan count is the only item tied to two keys, its lower and upper bounds.
     */
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        filterParamsMap.set("zhikuan_item_feature_area",listOf("regionList"))
        filterParamsMap.set("ZhiKuan_item_body_type",listOf("bodyShape"))
        filterParamsMap.set("ZhiKuan_item_skin_color", listOf("skinColor"))
        filterParamsMap.set("ZhiKuan_item_identify", listOf("identitys"))
        filterParamsMap.set("ZhiKuan_item_update_frequency", listOf("updateFreq"))
        filterParamsMap.set("ZhiKuan_item_interval_fans", listOf("fansNumStart", "fansNumEnd"))
        filterParamsMap.set("ZhiKuan_item_not_show_subscribe_blogger",listOf("not_show_sub_blogger_flag"))
        filterParamsMap.set("ZhiKuan_item_show_feature_blogger",listOf("keyRecommendFlag"))
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        when (entity.itemType_2) {
            "zhikuan_item_feature_area" -> {
                // Non-string items become "" and are then dropped along with any blank strings, so
                // a selection of "A", "" and 3 sends ["A"].
                resultMap["regionList"] = selectChildItem.map {
                    it.item as? String ?: ""
                }.filter {
                    it.isNotBlank()
                }
            }
            "ZhiKuan_item_update_frequency" -> {
                (selectChildItem.firstOrNull()?.item as? String)?.let { resultMap["updateFreq"] = it }
            }
            "ZhiKuan_item_not_show_subscribe_blogger" -> {
                // Only a Boolean true first item gives "1". An empty selection or any other value
                // gives "0", so this key is always written, unlike the single-choice keys, which
                // are left out when no string is selected.
                resultMap["not_show_sub_blogger_flag"] =
                    if (selectChildItem.firstOrNull()?.item == true) "1" else "0"
            }
            "ZhiKuan_item_show_feature_blogger" -> {
                resultMap["keyRecommendFlag"] = if (selectChildItem.firstOrNull()?.item == true) "1" else "0"
            }
            "ZhiKuan_item_skin_color" -> {
                (selectChildItem.firstOrNull()?.item as? String)?.let { resultMap["skinColor"] = it }
            }
            "ZhiKuan_item_identify" -> {
                (selectChildItem.firstOrNull()?.item as? String)?.let { resultMap["identitys"] = it }
            }
            "ZhiKuan_item_body_type" -> {
                (selectChildItem.firstOrNull()?.item as? String)?.let { resultMap["bodyShape"] = it }
            }
            "ZhiKuan_item_interval_fans" -> {
                // The base helper takes the bounds from the selected InputNumberBean and writes
                // them into the same two keys registered above.
                setInputNumberParam(selectChildItem, resultMap, "fansNumStart", "fansNumEnd")
            }
        }

    }

    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>
    ) {

    }

    /**
     * Returns the value to preselect for an entity from saved params. It returns null when the
     * type isn't handled or nothing usable is stored.
     */
    override fun reversePlaceHolderConvert(paramsMap: Map<String, Any?>,entity: FilterEntity<*>) : Any?{
        when (entity.itemType_2) {
            "ZhiKuan_item_not_show_subscribe_blogger" -> {
                // Compares by equality with the strings, so "1" gives true and "0" gives false.
                // Anything else, such as the number 1, gives null, as does a missing key.
                return paramsMap["not_show_sub_blogger_flag"]?.let {
                    when (it) {
                        "1" -> true
                        "0" -> false
                        else -> null
                    }
                }
            }

            "ZhiKuan_item_show_feature_blogger" -> {
                return paramsMap["keyRecommendFlag"]?.let {
                    when (it) {
                        "1" -> true
                        "0" -> false
                        else -> null
                    }
                }
            }
            "ZhiKuan_item_interval_fans" -> {

                return getSelectedInputBean(paramsMap, "fansNumStart", "fansNumEnd")
            }

        }
        return null
    }
}
