/*
 * Converts between selections in the Ins filter panel and the request parameter map, in both
 * directions. onInjectFilterValueMap tells the base class which parameter keys each itemType_2
 * owns. convert writes the selected child items into resultMap. reversePlaceHolderConvert and
 * reverseConvert rebuild values from a saved parameter map. Encodings differ from row to row:
 * Boolean, the strings "1"/"0", or numeric codes for display strings. A change in one direction
 * has to be mirrored in the other.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.fragment.filter.zhikuan.ins

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.aidata.widget.filter.base.BaseParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class InsParamsConvert : BaseParamsConvert() {
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        // Each row lists the parameter keys it writes; publish time is the only row that owns two
        // keys.
        filterParamsMap["item_image_search_mode"] = listOf("searchType")
        filterParamsMap["item_image_search_publish_time"] = listOf("startTime", "endTime")
        filterParamsMap["item_image_search_gender"] = listOf("gender")
        filterParamsMap["item_image_search_subscribe_status"] = listOf("subscribeStatus")
        filterParamsMap["item_image_search_blogger_area"] = listOf("bloggerRegionList")
        filterParamsMap[
                "item_image_search_merge_same_result"] = listOf("duplicateFilter")
        filterParamsMap["item_image_search_only_main_pic"] = listOf("onlyMainBox")
        filterParamsMap["item_image_search_only_suit"] = listOf("inSuit")
        filterParamsMap["item_image_search_merge_same_posts"] = listOf("mergeBlogStatus")

    }

    /**
     * Every branch reads only the first selected child, except blogger area, which takes all of
     * them. For publish time, gender and subscribe status, a missing or wrongly typed first item
     * writes no key at all.
     */
    override fun convert(entity: FilterEntity<*>, selectChildItem: List<FilterChildItem<*>>, resultMap: MutableMap<String, Any>) {
        when(entity.itemType_2){
            "item_image_search_only_main_pic"->{
                // No selection, or an item that is not a Boolean, gives false; a selected true
                // gives true.
                resultMap["onlyMainBox"] = (selectChildItem.firstOrNull()?.item as? Boolean) ?: false
            }
            "item_image_search_only_suit"->{
                // Encoded as a string rather than a Boolean: true gives "1", and anything else,
                // including no selection, gives "0".
                resultMap["inSuit"]= if((selectChildItem.firstOrNull()?.item as? Boolean)==true) "1" else "0"
            }
            "item_image_search_publish_time"->{
                (selectChildItem.firstOrNull()?.item as? DateBean)?.let { dateBean->
                    resultMap["startTime"] = dateBean.startDate
                    resultMap["endTime"] = dateBean.endDate
                }
            }
            "item_image_search_mode"->{
                // Any other value, such as "不限" or no selection, writes "" so the key is always
                // present.
                resultMap["searchType"] = when(selectChildItem.firstOrNull()?.item as? String){
                    "搜同款"->"2"
                    "搜相似"->"1"
                    else-> ""
                }
            }
            "item_image_search_merge_same_posts"->{
                // Same "1"/"0" string encoding as inSuit; reversePlaceHolderConvert decodes only
                // these two strings.
                resultMap["mergeBlogStatus"]= if((selectChildItem.firstOrNull()?.item as? Boolean)==true) "1" else "0"
            }
            "item_image_search_merge_same_result"->{
                // Stored as a Boolean like onlyMainBox, so reversePlaceHolderConvert returns it
                // without decoding.
                resultMap["duplicateFilter"] = (selectChildItem.firstOrNull()?.item as? Boolean) ?: false
            }
            "item_image_search_blogger_area"->{
                // Selecting two cities gives a two-name list, and no selection gives an empty
                // list; a ChildrenBean with a null name adds "".
                resultMap["bloggerRegionList"] = selectChildItem
                        .filter {
                            // Items that are not ChildrenBean are dropped instead of causing a
                            // failed cast in the map step below.
                            it.item is ChildrenBean
                        }
                        .map {
                            (it.item as ChildrenBean).name ?: ""
                        }
            }
            "item_image_search_gender"->{
                (selectChildItem.firstOrNull()?.item as? String)?.let { gender ->
                    resultMap["gender"] = gender
                }

            }
            "item_image_search_subscribe_status" ->{
                (selectChildItem.firstOrNull()?.item as? String)?.let { status ->
                    resultMap["subscribeStatus"] = when (status) {
                        "已监控" -> "1"
                        "未监控" -> "2"
                        else -> {
                            ""
                        }
                    }
                }
            }

        }
    }

    /**
     * Returns the single value to restore for a row, or null when there is nothing to restore.
     */
    override fun reversePlaceHolderConvert(paramsMap: Map<String, Any?>, entity: FilterEntity<*>): Any? {
        when (entity.itemType_2) {

            "item_image_search_publish_time" -> {
                // toString lets non-string stored values through; absent keys become "".
                val startTime = (paramsMap["startTime"])?.toString() ?: ""
                val endTime = (paramsMap["endTime"])?.toString() ?: ""
                // If both dates are absent the result is null; if only one is present a DateBean
                // is still built, with the other date left as "".
                return if (startTime == "" && endTime == "") {
                    null
                } else {
                    // The description is left empty because the parameter map holds no
                    // description.
                    DateBean(startTime, endTime, "")
                }
            }
            "item_image_search_merge_same_posts"->{
                // Only the strings "1" and "0" written by convert match; a stored Boolean or
                // number falls through to null.
                return when(paramsMap["mergeBlogStatus"]){
                    "1" -> true
                    "0" -> false
                    else -> null
                }
            }
            "item_image_search_only_suit"->{
                return when(paramsMap["inSuit"]){
                    "1" -> true
                    "0" -> false
                    else -> null
                }
            }
            "item_image_search_only_main_pic"->{
                // Returned as stored, so a Boolean written by convert comes back as the same
                // Boolean.
                return paramsMap["onlyMainBox"]
            }
            "item_image_search_merge_same_result"->{
                return paramsMap["duplicateFilter"]
            }
        }
        // Mode, gender, subscribe status and blogger area are not restored here and return null.
        return null
    }

    /**
     * Adds the stored gender string only when it is present and not blank; otherwise `?: return`
     * leaves resultList unchanged.
     */
    override fun reverseConvert(paramsMap: Map<String, Any?>, entity: FilterEntity<*>, resultList: MutableList<String>) {
        when (entity.itemType_2) {
            "item_image_search_gender"-> {
                // For example, a stored "女士" is added as "女士", while "" or a missing key adds
                // nothing.
                resultList.add(paramsMap["gender"]?.toString().takeIf { str -> str?.isNotBlank() == true }
                        ?: return)
            }
        }

    }

    /**
     * The body is empty, so multi-level selections put nothing into resultMap.
     */
    override fun convertMultiLevel(entity: FilterEntity<*>, selectChildItem: List<FilterChildItemGroup<*, *>>, resultMap: MutableMap<String, Any>) {

    }
}
