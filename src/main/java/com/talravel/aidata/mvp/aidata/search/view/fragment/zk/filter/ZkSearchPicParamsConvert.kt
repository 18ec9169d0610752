/*
 * Translates search filter selections into request parameters and back again.
 * onRegisterFilterItemParamsConvert adds the platform-id, category and note-type converters from
 * ZkFilerItemConvert to the base list, and onInjectFilterValueMap declares which parameter keys
 * each item type owns. convert writes keys for the item types it knows and then always delegates
 * to the base convert. The reverse methods rebuild a date placeholder and a gender label from a
 * parameter map.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.zk.filter

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseParamsConvert
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.ext.checkIsUnLimit
import com.talravel.aidata.widget.filter.business.params_covert.ZkFilerItemConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemParamsConvertList
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class ZkSearchPicParamsConvert : ZkBaseParamsConvert() {

    override fun onRegisterFilterItemParamsConvert(filterItemParamsConvertList: FilterItemParamsConvertList) {
        super.onRegisterFilterItemParamsConvert(filterItemParamsConvertList)
        filterItemParamsConvertList.add(ZkFilerItemConvert.getPlatformIdListFilterParamsConvert())
        filterItemParamsConvertList.add(ZkFilerItemConvert.getCategoryFilterParamsConvert())
        filterItemParamsConvertList.add(ZkFilerItemConvert.getInsNoteTypeFilterParamsConvert())
    }

    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        // These entries are written before super.onInjectFilterValueMap, so a base entry for the
        // same item type would replace them.
        filterParamsMap["ZhiKuan_item_publish_time"] = listOf(
            "startTime",
            "endTime"
        )
        filterParamsMap["zhikuan_item_feature_area"] = listOf("bloggerTags")
        filterParamsMap["ZhiKuan_item_body_type"] =
            listOf(ApiConstants.BLOGGER_BODY_SHAPES)
        filterParamsMap["ZhiKuan_item_note_type"] =
            listOf("noteType")
        super.onInjectFilterValueMap(filterParamsMap)
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        when (entity.itemType_2) {
            "ZhiKuan_item_publish_time" -> {
                // Only the first selected child counts, and its item must be a DateBean; otherwise
                // no time keys are written.
                selectChildItem.firstOrNull()?.item?.let { timeItem ->
                    if (timeItem is DateBean) {
                        resultMap["startTime"] = timeItem.startDate
                        resultMap["endTime"] = timeItem.endDate
                    }
                }
            }
            "ZhiKuan_item_note_type" -> {
                selectChildItem.firstOrNull()?.item?.let { timeItem ->
                    if (timeItem is String) {
                        // Maps the label to a code: 图文笔记 gives "1" and 视频笔记 gives "2". Anything
                        // else, such as 不限, gives an empty string that is still put in the map.
                        resultMap["noteType"] = when (timeItem) {
                            "图文笔记" -> "1"
                            "视频笔记" -> "2"
                            else -> ""
                        }
                    }
                }
            }
            "zhikuan_item_feature_area" -> {
                selectChildItem.firstOrNull()?.item?.let { timeItem ->
                    if (timeItem is ChildrenBean) {
                        val name = timeItem.name
                        if (name != null) {
                            // A ChildrenBean with a null name adds no bloggerTags, while a named
                            // one is sent as a single-element list.
                            resultMap["bloggerTags"] = listOf(name)
                        }
                    }
                }
            }
            "ZhiKuan_item_season" -> {
                selectChildItem.firstOrNull()?.item?.let { timeItem ->
                    if (timeItem is String) {
                        resultMap["season"] = timeItem
                    }
                }
            }

            "ZhiKuan_item_body_type" -> {
                selectChildItem.firstOrNull()?.let { timeItem ->
                    if (!timeItem.itemName.checkIsUnLimit()) {
                        resultMap[ApiConstants.BLOGGER_BODY_SHAPES] =
                            listOf(if (timeItem.itemName == "正常体型") "非大码" else timeItem.itemName)
                    }
                }
            }

        }
        // Runs for every item type, including the ones handled above, so the base converter can
        // add or overwrite keys after these.
        super.convert(entity, selectChildItem, resultMap)
    }

    override fun reversePlaceHolderConvert(
        paramsMap: Map<String, *>,
        entity: FilterEntity<*>
    ): Any? {
        return if (entity.itemType_2 == "ZhiKuan_item_publish_time") {
            val startTime = paramsMap["startTime"]?.toString() ?: ""
            val endTime = paramsMap["endTime"]?.toString() ?: ""
            // Missing keys become empty strings, and a DateBean is built when either side is set.
            // For example, if only startTime is present, endTime is "", and if both are absent the
            // result is null.
            if (startTime != "" || endTime != "") {
                DateBean(startTime, endTime, "")
            } else {
                null
            }
        } else {
            super.reversePlaceHolderConvert(paramsMap, entity)
        }
    }

    override fun reverseConvert(
        itemType: String,
        paramsMap: Map<String, *>,
        resultList: MutableList<String>
    ) {
        when (itemType) {
            "ZhiKuan_item_gender" -> {
                val gender = paramsMap["gender"]?.toString() ?: ""
                if (gender.isNotBlank()) {
                    resultList.add(gender)
                }
            }
        }
    }
}
