/*
 * Converts between selected filter options and the request parameter map for topic detail, in both
 * directions. onInjectFilterValueMap records which parameter keys each item type owns. convert and
 * convertMultiLevel write selections into resultMap after the base class has run. reverseConvert
 * and reversePlaceHolderConvert read a saved parameter map back into display strings or a
 * DateBean, so the filter can show its earlier state. Keys written here must match those
 * registered; for example, publish time owns both blogTimeStart and blogTimeEnd.
 */
package com.talravel.aidata.mvp.zhikuan.topic.view.activity.filter

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class TopicDetailParamsConvert : ZkBaseParamsConvert() {
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        super.onInjectFilterValueMap(filterParamsMap)
        // Each item type maps to the parameter keys it fills. These entries are set after the base
        // mappings.
        filterParamsMap.set("ZhiKuan_item_gender", listOf("gender"))
        filterParamsMap.set("ZhiKuan_item_category", listOf("category_datas"))
        filterParamsMap.set("ZhiKuan_item_season", listOf("season"))
        filterParamsMap.set(
            "ZhiKuan_item_publish_time",
            listOf("blogTimeStart", "blogTimeEnd")
        )
        filterParamsMap.set("ZhiKuan_item_ins_area", listOf("bloggerTags"))
        filterParamsMap.set(
            "ZhiKuan_ONLY_CLOTH",
            listOf("onlyClothes")
        )
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        // The base class runs first, then the when block adds the topic-specific keys.
        super.convert(entity, selectChildItem, resultMap)
        when (entity.itemType_2) {
            "ZhiKuan_item_gender" -> {
                // Only the first selected child is read.
                val data = selectChildItem.firstOrNull()?.item
                if (data is ChildrenBean) {
                    // A null name becomes an empty string, so the gender key is still written.
                    resultMap["gender"] = data.name ?: ""
                }
            }
            "ZhiKuan_item_season" -> {
                val data = selectChildItem.firstOrNull()?.item
                if (data is String) {
                    resultMap["season"] = data
                }
            }
            "ZhiKuan_item_ins_area" -> {//地区
                val data = selectChildItem.firstOrNull()?.item
                if (data is ChildrenBean) {
                    if(data.name != null){
                        // The region is sent as a one-element list, so a name N becomes listOf(N).
                        // A null name leaves the key unset.
                        resultMap["bloggerTags"] = listOf(data.name!!)
                    }
                }
            }
            "ZhiKuan_item_publish_time" -> {
                val data = selectChildItem.firstOrNull()?.item
                if (data is DateBean) {
                    resultMap["blogTimeStart"] = data.startDate
                    resultMap["blogTimeEnd"] = data.endDate
                }
            }
            "ZhiKuan_ONLY_CLOTH" -> {
                val selectOnlyClothes = selectChildItem.firstOrNull()?.item
                // Only a selected value of true writes "1". False, null or no selection leaves
                // onlyClothes unset rather than writing a zero.
                if (selectOnlyClothes == true) {
                    resultMap["onlyClothes"] = "1"
                }
            }

        }
    }

    /**
     * 将结果集封装到ResultMap上
     *
     * @param selectChildItem
     * @param resultMap
     */
    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>
    ) {
        super.convertMultiLevel(entity, selectChildItem, resultMap)
        when (entity.itemType_2) {
            "ZhiKuan_item_category" -> {//品类
                // The selected category groups across both levels are turned into one value by
                // convertSelectCategoryToMap.
                resultMap["category_datas"] = convertSelectCategoryToMap(selectChildItem)
            }
        }
    }

    override fun reversePlaceHolderConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>
    ): Any? {
        if (entity.itemType_2 == "ZhiKuan_item_publish_time") {
            val blogTimeStart = paramsMap["blogTimeStart"]?.toString() ?: ""
            val blogTimeEnd = paramsMap["blogTimeEnd"]?.toString() ?: ""
            // If both dates are missing or empty, no placeholder is produced. If only
            // blogTimeStart is set, the result is a DateBean whose endDate is an empty string.
            return if (blogTimeStart == "" && blogTimeEnd == "") {
                null
            } else {
                DateBean(
                    startDate = blogTimeStart,
                    endDate = blogTimeEnd,
                    ""
                )
            }
        }

        // No other item type has a placeholder value.
        return null
    }

    override fun reverseConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableList<String>,
    ) {
        super.reverseConvert(paramsMap, entity, resultList)
        when (entity.itemType_2) {
            "ZhiKuan_item_ins_area" -> {
                // This mirrors convert: the first string in the bloggerTags list is restored. A
                // non-list value, an empty list or a first element that is not a string adds
                // nothing.
                var bloggerTags: String? = null
                (paramsMap["bloggerTags"] as? List<*>)?.let {
                    (it.firstOrNull() as? String)?.let {
                        bloggerTags = it
                    }
                }
                bloggerTags?.let { resultList.add(it) }
            }
            "ZhiKuan_item_season" -> {
                // Season and gender are stored as plain strings, so each is read back from its
                // key.
                reverseStringConvert(
                    paramsMap,
                    resultList,
                    "season"
                )
            }
            "ZhiKuan_item_gender" -> {
                reverseStringConvert(
                    paramsMap,
                    resultList,
                    "gender"
                )
            }
        }
    }
}
