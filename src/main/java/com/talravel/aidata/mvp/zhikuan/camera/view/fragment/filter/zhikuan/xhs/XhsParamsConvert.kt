/*
 * Maps filter selections to request parameters and back. onInjectFilterValueMap records which
 * parameter keys each row owns, and convert writes one row's selected child items into resultMap.
 * reversePlaceHolderConvert and reverseConvert rebuild a row's state from a saved parameter map.
 * Switch values are stored in two forms: duplicateFilter and onlyMainBox as Boolean, onlyBrand and
 * mergeBlogStatus as "1"/"0" strings. The reverse path reads each back in the same form.
 * convertMultiLevel leaves resultMap untouched.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.fragment.filter.zhikuan.xhs

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.aidata.widget.filter.base.BaseParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class XhsParamsConvert : BaseParamsConvert() {

    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        filterParamsMap.set("item_image_search_mode", listOf("searchType"))
        // Publish time is the only row owning two keys, and both are filled together from one
        // DateBean.
        filterParamsMap.set("item_image_search_publish_time", listOf("startTime", "endTime"))
        filterParamsMap.set("item_image_search_gender", listOf("gender"))
        filterParamsMap.set("item_image_search_subscribe_status", listOf("subscribeStatus"))
        filterParamsMap.set("item_image_search_notes_type", listOf("noteType"))

        filterParamsMap.set("item_image_search_merge_same_result", listOf("duplicateFilter"))
        filterParamsMap.set("item_image_search_only_main_pic", listOf("onlyMainBox"))
        filterParamsMap.set("item_image_search_merge_same_posts", listOf("mergeBlogStatus"))
        filterParamsMap.set("item_image_search_only_brand", listOf("onlyBrand"))

    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        when (entity.itemType_2) {
            "item_image_search_merge_same_result" -> {
                // An empty selection or a non-Boolean payload writes false rather than leaving the
                // key out.
                resultMap["duplicateFilter"] =
                    (selectChildItem.firstOrNull()?.item as? Boolean) ?: false
            }
            "item_image_search_only_brand" -> {
                // True becomes "1"; false, an empty selection or a non-Boolean payload becomes
                // "0".
                resultMap["onlyBrand"] =
                    if (((selectChildItem.firstOrNull()?.item as? Boolean)
                        ?: false) == true) "1" else "0"
            }
            "item_image_search_merge_same_posts" -> {
                resultMap["mergeBlogStatus"] =
                    if (((selectChildItem.firstOrNull()?.item as? Boolean)
                        ?: false) == true) "1" else "0"
            }
            "item_image_search_only_main_pic"-> {
                resultMap["onlyMainBox"] =
                    (selectChildItem.firstOrNull()?.item as? Boolean) ?: false
            }
            "item_image_search_blogger_area" -> {
                resultMap["bloggerRegionList"] =
                    selectChildItem.filter { it.item is ChildrenBean }.map { (it.item as ChildrenBean).name ?: "" }
            }
            "item_image_search_mode" -> {
                val mode = selectChildItem.firstOrNull()?.item as? String
                // 搜同款 maps to "2" and 搜相似 to "1". 不限, no selection or any other value writes an
                // empty string, so searchType is always present after this branch.
                resultMap["searchType"] = when (mode) {
                    "搜同款" -> "2"
                    "搜相似" -> "1"
                    else -> ""
                }
            }
            "item_image_search_publish_time" -> {
                // Without a DateBean payload the branch returns and neither time key is written.
                val dateBean = selectChildItem.firstOrNull()?.item as? DateBean ?: return
                resultMap["startTime"] = dateBean.startDate
                resultMap["endTime"] = dateBean.endDate
            }
            "item_image_search_gender"-> {
                val item = selectChildItem.firstOrNull()?.item
                // The label itself is sent: choosing 男士 writes gender = 男士, and 不限 is sent as 不限.
                // Any other payload type returns without writing gender.
                resultMap["gender"] = when (item) {
                    is ChildrenBean -> item.name ?: ""
                    is String -> item
                    else -> return
                }
            }
            "item_image_search_subscribe_status" -> {
                // A missing or non-String payload writes nothing. Otherwise 已监控 gives "1", 未监控
                // gives "2" and 不限 gives an empty string.
                val status = (selectChildItem.firstOrNull()?.item as? String) ?: return
                when (status) {
                    "已监控" -> "1"
                    "未监控" -> "2"
                    else -> ""
                }.apply {
                    resultMap["subscribeStatus"] = this
                }
            }
            "item_image_search_notes_type" -> {
                // Uses the same scheme as the status row: 图文笔记 gives "1", 视频笔记 gives "2" and 不限
                // gives an empty string.
                val status = (selectChildItem.firstOrNull()?.item as? String) ?: return
                when (status) {
                    "图文笔记" -> "1"
                    "视频笔记" -> "2"
                    else -> ""
                }.apply {
                    resultMap["noteType"] = this
                }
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
     * Returns the single value a switch or publish-time row should show. Boolean switches pass
     * through as stored. String switches turn "1" into true, "0" into false and anything else into
     * null. Every other row returns null.
     */
    override fun reversePlaceHolderConvert(paramsMap: Map<String, Any?>, entity: FilterEntity<*>): Any? {
        when(entity.itemType_2) {
            "item_image_search_merge_same_result" -> return paramsMap["duplicateFilter"]
            "item_image_search_only_main_pic" -> return paramsMap["onlyMainBox"]
            "item_image_search_merge_same_posts"-> return when(paramsMap["mergeBlogStatus"]) {
                "1" -> true
                "0" -> false
                else -> null
            }
            "item_image_search_only_brand"-> return when(paramsMap["onlyBrand"]) {
                "1" -> true
                "0" -> false
                else -> null
            }
            "item_image_search_publish_time" -> {
                val start = paramsMap["startTime"]?.toString() ?: ""
                val end = paramsMap["endTime"]?.toString() ?: ""
                // The row counts as unset only when both times are missing or empty. If only
                // startTime is present, the DateBean gets an empty end date, and its third field
                // is always empty.
                if(start=="" && end=="")
                    return null

                return DateBean(start, end, "")
            }
        }
        return null
    }

    override fun reverseConvert(
        paramsMap: Map<String, Any?>, entity: FilterEntity<*>, resultList: MutableList<String>
    ) {
        when(entity.itemType_2) {
            "item_image_search_gender" -> {
                // Only gender is restored here. Its stored string is added when it is neither null
                // nor blank, so an empty gender leaves resultList unchanged.
                val gender = paramsMap["gender"]?.toString()
                if (!gender.isNullOrBlank()) {
                    resultList.add(gender)
                }
            }
        }
    }
}
