/*
 * Turns note filter selections into request parameters and back. Registration adds the shared
 * category converter after the base converters. The key map names which request fields each item
 * owns. convert writes publish time and note type itself and then always defers to the base. The
 * reverse methods rebuild a placeholder date range from the request fields and read back the
 * gender.
 */
package com.talravel.aidata.mvp.zhikuan.blogger.view.fragment.filter.xhs

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseParamsConvert
import com.talravel.aidata.widget.filter.business.params_covert.ZkFilerItemConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemParamsConvertList
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class XhsNoteParamsConvert : ZkBaseParamsConvert() {
    /**
     * The base converters are registered first, and the category converter is appended after them.
     */
    override fun onRegisterFilterItemParamsConvert(filterItemParamsConvertList: FilterItemParamsConvertList) {
        super.onRegisterFilterItemParamsConvert(filterItemParamsConvertList)
        // category
        filterItemParamsConvertList.add(ZkFilerItemConvert.getCategoryFilterParamsConvert())
    }

    /**
     * Publish time owns two request keys and note type owns one; super runs afterwards, so it can
     * set or replace any of these keys.
     */
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        filterParamsMap["ZhiKuan_item_publish_time"] = listOf("blogTimeStart", "blogTimeEnd")
        filterParamsMap["ZhiKuan_item_note_type"] = listOf("noteType")
        super.onInjectFilterValueMap(filterParamsMap)
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        when (entity.itemType_2) {
            "ZhiKuan_item_publish_time" -> {
                // Only a DateBean child is used; a missing or non-date selection writes neither
                // time key.
                val value = selectChildItem.firstOrNull()?.item as? DateBean
                value?.run {
                    resultMap["blogTimeStart"] = startDate
                    resultMap["blogTimeEnd"] = endDate
                }
            }

            "ZhiKuan_item_note_type" -> {
                // The "不限" option and any label not matched below map to the empty code rather
                // than being omitted.
                val value = selectChildItem.firstOrNull()?.item as? String
                value?.run {
                    // note type is sent as a code: "1" image-text, "2" video, "" for no limit
                    resultMap["noteType"] = when (value) {
                        "图文笔记" -> "1"
                        "视频笔记" -> "2"
                        else -> ""
                    }
                }
            }
        }
        // The base convert runs for every item, including the two handled above, after their keys
        // have been written.
        super.convert(entity, selectChildItem, resultMap)
    }

    override fun reversePlaceHolderConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>
    ): Any? {
        when (entity.itemType_2) {
            "ZhiKuan_item_publish_time" -> {
                // Missing or null time values become empty strings. For example, only
                // blogTimeStart present yields DateBean(start, "", ""), while both missing yields
                // null.
                val startDate = paramsMap["blogTimeStart"]?.toString() ?: ""
                val endDate = paramsMap["blogTimeEnd"]?.toString() ?: ""
                return if (startDate != "" || endDate != "") {
                    DateBean(startDate, endDate, "")
                } else {
                    null
                }
            }
        }
        return super.reversePlaceHolderConvert(paramsMap, entity)
    }

    /**
     * Only gender is restored here: a non-blank gender value is appended as its string, blank or
     * absent values add nothing, and every other item type leaves resultList untouched.
     */
    override fun reverseConvert(
        itemType: String,
        paramsMap: Map<String, Any?>,
        resultList: MutableList<String>
    ) {
        when (itemType) {
            "ZhiKuan_item_gender" -> {
                paramsMap["gender"]?.toString()?.run {
                    if (!isBlank()) {
                        resultList.add(this)
                    }
                }
            }
        }
    }
}
