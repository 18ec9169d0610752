/*
 * Translates the image-search filter's selections into request parameters and back.
 * onInjectFilterValueMap names the parameter keys each filter item owns. convert reads the first
 * selected child of one item and writes those keys into resultMap. reverseConvert and
 * reversePlaceHolderConvert read a parameter map and rebuild selected names or a placeholder value
 * for an item. Switch items use two encodings, plain Booleans for some keys and "1"/"0" strings
 * for others, and the reverse path mirrors each.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.fragment.filter.zhikuan.dewu

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.aidata.widget.filter.base.BaseParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class DewuParamsConvert : BaseParamsConvert() {
    /**
     * The include-time item owns two keys, startTime and endTime, while each of the other six
     * items owns exactly one.
     */
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        filterParamsMap[DewuFilterItemRegister.ITEM_IMAGE_SEARCH_MODE] = listOf("searchType")
        filterParamsMap[DewuFilterItemRegister.ITEM_IMAGE_SEARCH_INCLUDE_TIME] = listOf("startTime", "endTime")
        filterParamsMap[DewuFilterItemRegister.ITEM_IMAGE_SEARCH_GENDER] = listOf("gender")
        filterParamsMap[DewuFilterItemRegister.ITEM_IMAGE_SEARCH_MERGE_SAME_RESULT] = listOf("duplicateFilter")
        filterParamsMap[DewuFilterItemRegister.ITEM_IMAGE_SEARCH_ONLY_MAIN_PIC] = listOf("onlyMainBox")
        filterParamsMap[DewuFilterItemRegister.ITEM_IMAGE_SEARCH_ONLY_SUIT] = listOf("inSuit")
        filterParamsMap[DewuFilterItemRegister.ITEM_IMAGE_SEARCH_MERGE_SAME_POSTS] = listOf("mergeBlogStatus")
    }

    override fun convert(entity: FilterEntity<*>, selectChildItem: List<FilterChildItem<*>>, resultMap: MutableMap<String, Any>) {
        // value is reused across branches as Any? and cast per item, and every branch reads only
        // the first selected child.
        var value: Any? = null
        when (entity.itemType_2) {
            DewuFilterItemRegister.ITEM_IMAGE_SEARCH_MODE -> {
                value = selectChildItem.firstOrNull()?.item as? String
                // Labels map to codes: 搜同款 gives "2" and 搜相似 gives "1". 不限, any other label or no
                // selection gives an empty string, which is still written to searchType.
                value = when (value) {
                    "搜同款" -> "2"
                    "搜相似" -> "1"
                    else -> ""
                }
                resultMap["searchType"] = value
            }

            DewuFilterItemRegister.ITEM_IMAGE_SEARCH_GENDER -> {
                // Only a ChildrenBean child writes gender, using its name or an empty string when
                // name is null. Any other child type leaves gender out of resultMap.
                value = selectChildItem.firstOrNull()?.item as? ChildrenBean
                value?.let {
                    resultMap["gender"] = it.name ?: ""
                }
            }


            DewuFilterItemRegister.ITEM_IMAGE_SEARCH_INCLUDE_TIME -> {
                // A DateBean child writes both its startDate and its endDate. No selection, or a
                // child of another type, writes neither key.
                value = selectChildItem.firstOrNull()?.item as? DateBean
                value?.let {
                    resultMap["startTime"] = it.startDate
                    resultMap["endTime"] = it.endDate
                }
            }

            DewuFilterItemRegister.ITEM_IMAGE_SEARCH_MERGE_SAME_RESULT -> {
                // A missing or non-Boolean child is written as false, so duplicateFilter is
                // present after every convert of this item; onlyMainBox below follows the same
                // rule.
                value = selectChildItem.firstOrNull()?.item as? Boolean
                resultMap["duplicateFilter"] = value ?: false
            }

            DewuFilterItemRegister.ITEM_IMAGE_SEARCH_ONLY_MAIN_PIC -> {
                value = selectChildItem.firstOrNull()?.item as? Boolean
                resultMap["onlyMainBox"] = value ?: false
            }

            DewuFilterItemRegister.ITEM_IMAGE_SEARCH_ONLY_SUIT -> {
                value = selectChildItem.firstOrNull()?.item as? Boolean
                // inSuit is sent as a string: true gives "1", while false, null or a non-Boolean
                // gives "0". mergeBlogStatus below is encoded the same way.
                resultMap["inSuit"] = if (value == true) "1" else  "0"
            }

            DewuFilterItemRegister.ITEM_IMAGE_SEARCH_MERGE_SAME_POSTS -> {
                value = selectChildItem.firstOrNull()?.item as? Boolean
                resultMap["mergeBlogStatus"] = if (value == true) "1" else "0"
            }
        }
    }

    override fun convertMultiLevel(entity: FilterEntity<*>, selectChildItem: List<FilterChildItemGroup<*, *>>, resultMap: MutableMap<String, Any>) {

    }

    override fun reverseConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableList<String>
    ) {
        // Only gender is restored here: the string form of a non-blank value is added as a
        // selected name. A blank or absent gender, or any other item, leaves resultList unchanged.
        when (entity.itemType_2) {
            DewuFilterItemRegister.ITEM_IMAGE_SEARCH_GENDER -> {
                val gender = paramsMap["gender"]?.toString()
                if (!gender.isNullOrBlank()) {
                    resultList.add(gender)
                }
            }
        }
    }

    override fun reversePlaceHolderConvert(paramsMap: Map<String, Any?>, entity: FilterEntity<*>): Any? {
        when (entity.itemType_2) {
            // duplicateFilter and onlyMainBox are returned as stored, matching the Booleans that
            // convert writes. mergeBlogStatus and inSuit are turned back from "1"/"0" into
            // true/false, and any other value, including a Boolean, gives null.
            DewuFilterItemRegister.ITEM_IMAGE_SEARCH_MERGE_SAME_RESULT -> return paramsMap["duplicateFilter"]
            DewuFilterItemRegister.ITEM_IMAGE_SEARCH_ONLY_MAIN_PIC -> return paramsMap["onlyMainBox"]
            DewuFilterItemRegister.ITEM_IMAGE_SEARCH_MERGE_SAME_POSTS -> return  when(paramsMap["mergeBlogStatus"]){
                "1" -> true
                "0" -> false
                else -> null
            }
            DewuFilterItemRegister.ITEM_IMAGE_SEARCH_ONLY_SUIT -> return when(paramsMap["inSuit"]){
                "1" -> true
                "0" -> false
                else -> null
            }
            DewuFilterItemRegister.ITEM_IMAGE_SEARCH_INCLUDE_TIME -> {
                val startDate = paramsMap["startTime"]?.toString() ?: ""
                val endDate = paramsMap["endTime"]?.toString() ?: ""
                // When both times are absent or empty, no placeholder is given. When only one is
                // present, for example startTime set and endTime missing, a DateBean is still
                // built with an empty end date.
                if (startDate == "" && endDate == "") {
                    return null
                }else {
                    return DateBean(startDate, endDate , "")
                }
            }
        }
        // Items without a branch here, such as search mode and gender, get null.
        return null
    }
}
