/*
 * Turns brand standalone-site filter selections into request parameters and rebuilds selections
 * from a params map. `onInjectFilterValueMap` declares the keys each item type owns. `convert`
 * reads single-level picks, and `convertMultiLevel` handles category and runway area. The reverse
 * methods produce display strings or a placeholder `DateBean`. Most overrides run the
 * `ZkBaseParamsConvert` logic first, then add to the same `resultMap` or `resultList`. The INS
 * variant extends this class.
 */
package com.talravel.aidata.mvp.zhikuan.brand.view.fragment.filter

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseParamsConvert
import com.talravel.aidata.widget.filter.business.params_covert.ZkFilerItemConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemParamsConvertList
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

/**
 * <p>
 * 品牌 单独站主页筛选 参数转化器
 */
open class BrandMainParamsCovert : ZkBaseParamsConvert() {

    override fun onRegisterFilterItemParamsConvert(filterItemParamsConvertList: FilterItemParamsConvertList) {
        super.onRegisterFilterItemParamsConvert(filterItemParamsConvertList)
        filterItemParamsConvertList.add(ZkFilerItemConvert.getFashionStyleFilterParamsConvert())
    }

    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        super.onInjectFilterValueMap(filterParamsMap)
        filterParamsMap["ZhiKuan_item_category"] = listOf("category_datas") // 品类
        filterParamsMap["ZhiKuan_item_season"] = listOf("season") // 季节
        filterParamsMap["ZhiKuan_item_note_type"] = listOf("noteType") // 笔记类型
        filterParamsMap["ZhiKuan_item_runway_area"] = listOf("cityList") // 秀场地域
        filterParamsMap["ZhiKuan_item_publish_type"] = listOf("columnName") // 发布类型
        filterParamsMap["ZhiKuan_shopbop_view_type"] = listOf("shopbopViewType")
        // Publish time owns two keys because `convert` writes both bounds of the chosen
        // `DateBean`.
        filterParamsMap["ZhiKuan_item_publish_time"] =
            listOf("blogTimeStart", "blogTimeEnd") // 发布时间
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>,
    ) {
        super.convert(entity, selectChildItem, resultMap)
        when (entity.itemType_2) {
            "ZhiKuan_item_publish_time" -> {
                // Only the first selected child is read. A non-`DateBean` item writes neither key,
                // and a `DateBean` writes its `startDate` and `endDate` into the two keys.
                selectChildItem.firstOrNull()?.item?.let {
                    if (it is DateBean) {
                        resultMap["blogTimeStart"] = it.startDate
                        resultMap["blogTimeEnd"] = it.endDate
                    }
                }
            }

            "ZhiKuan_item_publish_type" -> {
                selectChildItem.firstOrNull()?.item?.let {
                    if (it is String) {
                        resultMap["columnName"] = it
                    }
                }
            }

            "ZhiKuan_item_note_type" -> {
                selectChildItem.firstOrNull()?.item?.let {
                    if (it is String) {
                        // Any other text, including "不限", matches no branch and leaves `noteType`
                        // absent. For example, "视频笔记" gives `noteType` "2".
                        when (it) {
                            "图文笔记" -> resultMap["noteType"] = "1"
                            "视频笔记" -> resultMap["noteType"] = "2"
                        }
                    }
                }
            }

            "ZhiKuan_item_gender" -> {
                selectChildItem.firstOrNull()?.item?.let {
                    // A null name is written as "", so `gender` is still set whenever a
                    // `ChildrenBean` is selected.
                    if (it is ChildrenBean) resultMap["gender"] = it.name ?: ""
                }
            }

            "ZhiKuan_item_season" -> {
                selectChildItem.firstOrNull()?.item?.let {
                    if (it is String) {
                        resultMap["season"] = it
                    }
                }
            }

            "ZhiKuan_shopbop_view_type" -> {
                selectChildItem.firstOrNull()?.item?.let {
                    if (it is String) {
                        // "款式" writes nothing. The absent key is later read back as "款式" by
                        // `reverseConvert`.
                        when (it) {
                            "细节" -> resultMap["shopbopViewType"] = "1"
                        }
                    }
                }
            }
        }
    }

    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>,
    ) {
        super.convertMultiLevel(entity, selectChildItem, resultMap)
        when (entity.itemType_2) {
            "ZhiKuan_item_category" -> {
                // Serialized by the inherited `convertSelectCategoryToMap` under the key
                // registered in `onInjectFilterValueMap`.
                resultMap["category_datas"] = convertSelectCategoryToMap(selectChildItem)
            }

            "ZhiKuan_item_runway_area" -> {
                // Only the first group is used. If its first selected child holds a
                // `ChildrenBean`, that bean's name is sent. Otherwise, with no child selected or
                // another type, the group's `itemName` is sent. Either way the result is a
                // one-element list, such as ["X"] for group "X" with no child.
                selectChildItem.firstOrNull()?.let { firstItem ->
                    val entity = firstItem.selectChildItem.firstOrNull()?.item
                    resultMap["cityList"] =
                        if (entity == null || (entity !is ChildrenBean)) listOf(firstItem.itemName) else listOf(
                            entity.name
                        )
                }
            }
        }
    }

    override fun reverseConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableList<String>,
    ) {
        super.reverseConvert(paramsMap, entity, resultList)
        when (entity.itemType_2) {
            "ZhiKuan_item_gender" -> {
                reverseStringConvert(paramsMap, resultList, "gender")
            }

            "ZhiKuan_shopbop_view_type" -> {

                // Compares against the String "1". A missing key or any other value yields "款式",
                // so this item always gets exactly one entry.
                if (paramsMap["shopbopViewType"] == "1") {
                    resultList.add("细节")
                } else {
                    resultList.add("款式")
                }
            }
        }
    }

    override fun reversePlaceHolderConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
    ): Any? {
        when (entity.itemType_2) {
            "ZhiKuan_item_publish_time" -> {
                // Missing or null values become "". The result is null only when both are empty.
                // If just one is present, a `DateBean` is still built, with the other bound "" and
                // an empty third argument.
                val startStr = paramsMap["blogTimeStart"]?.toString() ?: ""
                val endStr = paramsMap["blogTimeEnd"]?.toString() ?: ""
                return if (startStr == "" && endStr == "") null else DateBean(startStr, endStr, "")
            }

            else -> return super.reversePlaceHolderConvert(paramsMap, entity)
        }
    }

    /**
     * Overload keyed by the type string instead of an entity. Unlike the entity overload, it adds
     * gender itself, and only when the value is non-blank.
     */
    override fun reverseConvert(
        itemType: String,
        paramsMap: Map<String, Any?>,
        resultList: MutableList<String>,
    ) {
        super.reverseConvert(itemType, paramsMap, resultList)
        when (itemType) {
            "ZhiKuan_item_gender" -> {
                val genderStr = paramsMap["gender"]?.toString()
                // A blank value such as "  " or a missing key adds nothing.
                if (genderStr.orEmpty().isNotBlank()) {
                    resultList.add(genderStr.orEmpty())
                }
            }
        }
    }
}
