/*
 * Converts selected filter items into request parameters and rebuilds filter state from saved
 * parameters. onInjectFilterValueMap declares which request keys each item type owns. convert and
 * convertMultiLevel write those keys from the selected children. reversePlaceHolderConvert and
 * reverseConvert read the keys back. Each override handles its XHS-specific types first and then
 * delegates to ZkBaseParamsConvert for the rest.
 */
package com.talravel.aidata.mvp.zhikuan.design.view.fragment.filter.xhs

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

/**
 * desc   :将筛选栏的选中对象转换成请求所需的参数格式
 */
class DesignXhsParamsConvert : ZkBaseParamsConvert() {

    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        super.onInjectFilterValueMap(filterParamsMap)
        // Publish time owns two keys, blogTimeStart and blogTimeEnd, which are the same pair that
        // convert writes and reversePlaceHolderConvert reads.
        filterParamsMap["ZhiKuan_item_gender"] = listOf("gender")
        filterParamsMap["ZhiKuan_item_category"] = listOf("category_datas")
        filterParamsMap["ZhiKuan_item_publish_time"] =
            listOf("blogTimeStart", "blogTimeEnd")
        filterParamsMap["ZhiKuan_item_note_type"] = listOf("noteType")
        filterParamsMap["ZhiKuan_item_season"] = listOf("season")
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>,
    ) {
        // Only the first selected child is read. If the list is empty or the item has an
        // unexpected type, the safe cast yields null and no key is written.
        when (entity.itemType_2) {
            "ZhiKuan_item_gender" -> {
                (selectChildItem.firstOrNull()?.item as? ChildrenBean)?.let {
                    // A ChildrenBean with a null name still writes gender as an empty string
                    // rather than leaving the key out.
                    resultMap["gender"] = it.name ?: ""
                }
            }

            "ZhiKuan_item_publish_time" -> {
                (selectChildItem.firstOrNull()?.item as? DateBean)?.let {
                    resultMap["blogTimeStart"] = it.startDate
                    resultMap["blogTimeEnd"] = it.endDate
                }
            }

            "ZhiKuan_item_note_type" -> {
                (selectChildItem.firstOrNull()?.item as? String)?.let {
                    // Maps the labels offered by the fetcher to codes: "图文笔记" becomes "1" and
                    // "视频笔记" becomes "2". Any other label, such as "不限", becomes "", so noteType
                    // is always present once a String is selected.
                    val value = if (it == "图文笔记") {
                        "1"
                    } else if (it == "视频笔记") {
                        "2"
                    } else {
                        ""
                    }
                    resultMap["noteType"] = value
                }
            }

            "ZhiKuan_item_season" -> {
                (selectChildItem.firstOrNull()?.item as? String)?.let {
                    resultMap["season"] = it
                }
            }
        }

        // The base conversion runs after these writes, so it can add keys or overwrite these ones.
        super.convert(entity, selectChildItem, resultMap)
    }

    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>,
    ) {
        when (entity.itemType_2) {
            "ZhiKuan_item_category" -> {
                // The result of convertSelectCategoryToMap is stored whole under category_datas,
                // even when the selection list is empty.
                resultMap["category_datas"] =
                    convertSelectCategoryToMap(selectChildItem)
            }
        }

        super.convertMultiLevel(entity, selectChildItem, resultMap)
    }

    override fun reversePlaceHolderConvert(
        paramsMap: Map<String, *>,
        entity: FilterEntity<*>
    ): Any? {
        when (entity.itemType_2) {
            "ZhiKuan_item_publish_time" -> {
                // A missing or null entry becomes "", so blogTimeStart and blogTimeEnd can be
                // tested the same way.
                val start = paramsMap["blogTimeStart"]?.toString() ?: ""
                val end = paramsMap["blogTimeEnd"]?.toString() ?: ""

                // Only when both bounds are empty is there no placeholder. If just one bound is
                // present, say start "a" with no end, the result is DateBean("a", "", "").
                if (start == "" && end == "") {
                    return null
                }

                return DateBean(start, end, "")
            }

        }
        return super.reversePlaceHolderConvert(paramsMap, entity)
    }

    override fun reverseConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableList<String>,
    ) {
        // The base entries are added first, so a gender value is appended after anything the base
        // class puts in resultList.
        super.reverseConvert(paramsMap, entity, resultList)
        when (entity.itemType_2) {
            "ZhiKuan_item_gender" -> {
                val value = paramsMap["gender"]?.toString() ?: ""
                // A blank or absent gender adds nothing.
                if (value.isNotBlank()) {
                    resultList.add(value)
                }
            }
        }
    }

}
