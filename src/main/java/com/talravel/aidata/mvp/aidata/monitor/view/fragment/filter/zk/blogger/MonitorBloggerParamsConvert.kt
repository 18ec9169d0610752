/*
 * Translates blogger filter selections into request parameters and rebuilds selections from saved
 * parameters. onInjectFilterValueMap records which parameter keys each filter item type owns.
 * convert and convertMultiLevel write selections into the result map. reverseConvert,
 * reverseMultiLevelConvert and reversePlaceHolderConvert read the same keys back. Each override
 * calls the base implementation first, then handles its own item types. The forward and reverse
 * branches must agree on keys and codes, such as noteType 1 and 2, for a saved query to restore
 * correctly.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.zk.blogger

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseParamsConvert
import com.talravel.aidata.widget.filter.base.FilterParamsConvertHelper
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

open class MonitorBloggerParamsConvert : ZkBaseParamsConvert() {
    override val mIsNeedQuickAccess: Boolean
        get() = true

    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        // The base entries are added first, so an assignment below replaces any base entry with
        // the same item type. Publish time is the only type that owns two keys.
        super.onInjectFilterValueMap(filterParamsMap)
        //性别
        filterParamsMap["ZhiKuan_item_gender"] = listOf("gender")

        //品类
        filterParamsMap["ZhiKuan_item_category"] = listOf("category_datas")

        //季节
        filterParamsMap["ZhiKuan_item_season"] = listOf("season")

        //发布时间
        filterParamsMap["ZhiKuan_item_publish_time"] = listOf("blogTimeStart", "blogTimeEnd")

        //笔记类型
        filterParamsMap["ZhiKuan_item_note_type"] = listOf("noteType")

        //特色领域
        filterParamsMap["zhikuan_item_feature_area"] = listOf("bloggerTags")
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        // Because the base result is written first, the branches below overwrite any value it put
        // under the same key.
        super.convert(entity, selectChildItem, resultMap)
        // Each branch reads only the first selected child, so these items are treated as
        // single-choice. An empty selection or an item of the wrong type writes nothing.
        when (entity.itemType_2) {
            // 发布时间
            "ZhiKuan_item_publish_time" -> {
                (selectChildItem.firstOrNull()
                    ?.item as? DateBean)?.let {
                    resultMap["blogTimeStart"] = it.startDate
                    resultMap["blogTimeEnd"] = it.endDate
                    // The tag zy_post_time is passed with the selection to setDateType alongside
                    // the raw start and end dates.
                    FilterParamsConvertHelper.setDateType(selectChildItem, resultMap, "zy_post_time")
                }
            }
            // 笔记类型
            "ZhiKuan_item_note_type" -> {
                (selectChildItem.firstOrNull()?.item as? String)?.let {
                    // Any other string, including 不限, leaves noteType unset by this branch.
                    if (it == "图文笔记") {
                        resultMap["noteType"] = "1"
                    } else if (it == "视频笔记") {
                        resultMap["noteType"] = "2"
                    }
                }
            }
            // 特色领域
            "zhikuan_item_feature_area" -> {
                (selectChildItem.firstOrNull()?.item as? ChildrenBean)
                    ?.name?.let {
                        // The tag is wrapped in a one-element list. reverseConvert reads back only
                        // element 0.
                        resultMap["bloggerTags"] = listOf(it)
                    }
            }
            // 性别
            "ZhiKuan_item_gender" -> {
                (selectChildItem.firstOrNull()?.item as? ChildrenBean)?.let {
                    // A null name is sent as an empty string rather than skipped.
                    resultMap["gender"] = it.name.orEmpty()
                }
            }
            // 季节
            "ZhiKuan_item_season" -> {
                (selectChildItem.firstOrNull()
                    ?.item as? String)?.let {
                    resultMap["season"] = it
                }
            }
        }
    }

    override fun reverseMultiLevelConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableMap<String, MutableList<String>>
    ) {
        super.reverseMultiLevelConvert(paramsMap, entity, resultList)
        when (entity.itemType_2) {
            "ZhiKuan_item_category" -> {
                // Reads category_datas, the same key convertMultiLevel fills, so category
                // selections round-trip through it.
                FilterParamsConvertHelper.reverseSelectCategoryMap(paramsMap, "category_datas", entity, resultList)
            }
        }
    }

    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>
    ) {
        super.convertMultiLevel(entity, selectChildItem, resultMap)
        when (entity.itemType_2) {
            "ZhiKuan_item_category" -> {
                // 品类
                replaceParamsCategoryFirstName(
                    selectChildItem,
                    resultMap,
                    "zy_root_category_all_list"
                )
                // After the two replace helpers run, category_datas is set from the full
                // selection.
                replaceTwoLevelParams(selectChildItem, resultMap, "zy_category_info")
                resultMap["category_datas"] = FilterParamsConvertHelper.convertSelectCategoryToMap(selectChildItem)
            }
        }
    }

    override fun reversePlaceHolderConvert(
        paramsMap: Map<String, *>,
        entity: FilterEntity<*>
    ): Any? {
        when (entity.itemType_2) {
            // 发布时间
            "ZhiKuan_item_publish_time" -> {
                // A missing or null key becomes empty. For example, only blogTimeStart set to
                // 2024-01-01 yields DateBean(2024-01-01, "", "") with an empty desc.
                val startDate = paramsMap["blogTimeStart"]?.toString() ?: ""
                val endDate = paramsMap["blogTimeEnd"]?.toString() ?: ""
                if (startDate != "" || endDate != "") {
                    return DateBean(
                        startDate = startDate,
                        endDate = endDate,
                        desc = ""
                    )
                }
                // Both bounds empty means no saved date, so there is no placeholder.
                return null
            }
        }
        return null
    }

    override fun reverseConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableList<String>
    ) {
        super.reverseConvert(paramsMap, entity, resultList)
        when (entity.itemType_2) {
            // 发布时间
            "ZhiKuan_item_publish_time" -> {
                FilterParamsConvertHelper.reverseDateBeanConvert(
                    paramsMap,
                    entity,
                    resultList,
                    "blogTimeStart",
                    "blogTimeEnd"
                )
            }
            // 笔记类型
            "ZhiKuan_item_note_type" -> {
                // This is the inverse of the mapping in convert. Values other than 1 and 2 add no
                // selection.
                val str = paramsMap["noteType"]?.toString()
                if (str == "1") {
                    resultList.add("图文笔记")
                } else if (str == "2") {
                    resultList.add("视频笔记")
                }
            }
            // 特色领域
            "zhikuan_item_feature_area" -> {
                (paramsMap["bloggerTags"] as? List<*>)?.getOrNull(0)?.let {
                    if (it is String) {
                        resultList.add(it)
                    }
                }
            }
            // 性别
            "ZhiKuan_item_gender" -> {
                // Gender and season are stored as plain strings by convert, so the shared string
                // helper restores them by key.
                reverseStringConvert(paramsMap, resultList, "gender")
            }
            // 季节
            "ZhiKuan_item_season" -> {
                reverseStringConvert(paramsMap, resultList, "season")
            }
        }
    }
}
