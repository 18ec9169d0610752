/*
 * Maps the Ins design filter between panel selections and request parameters.
 * onInjectFilterValueMap registers which keys each item type owns. convert and convertMultiLevel
 * fill resultMap from the selected children, and reverseConvert and reversePlaceHolderConvert
 * rebuild display text or a DateBean from a saved map. Both convert methods run their own branches
 * before calling the base, so for any key the base also writes, the base's value is the one that
 * remains.
 */
package com.talravel.aidata.mvp.zhikuan.design.view.fragment.filter.ins

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class DesignInsParamsConvert : ZkBaseParamsConvert() {
    /**
     * Publish time owns two keys, blogTimeStart and blogTimeEnd, which convert and
     * reversePlaceHolderConvert write and read as a pair.
     */
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        super.onInjectFilterValueMap(filterParamsMap)
        with(filterParamsMap){
            set("ZhiKuan_item_gender", listOf("gender"))
            set("ZhiKuan_item_category", listOf("category_datas"))
            set("ZhiKuan_item_publish_time", listOf("blogTimeStart", "blogTimeEnd"))
            set("zhikuan_item_feature_area", listOf("bloggerTags"))
            set("ZhiKuan_item_season", listOf("season"))
        }
    }

    override fun reversePlaceHolderConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>
    ): Any? {
        return when (entity.itemType_2) {
            "ZhiKuan_item_publish_time" -> {
                val startDate = paramsMap["blogTimeStart"]?.toString() ?: ""
                val endDate = paramsMap["blogTimeEnd"]?.toString() ?: ""
                // Returns null only when both bounds are missing or empty; a single bound still
                // yields a DateBean with the other bound left empty.
                if (startDate == "" && endDate == "") {
                    null
                } else {
                    DateBean(startDate, endDate, "")
                }
            }
            else -> {
                super.reversePlaceHolderConvert(paramsMap, entity)
            }
        }
    }

    override fun reverseConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableList<String>
    ) {
        super.reverseConvert(paramsMap, entity, resultList)
        // A blank or absent gender adds no label.
        when (entity.itemType_2) {
            "ZhiKuan_item_gender" -> {
                (paramsMap["gender"]?.toString() ?: "").takeIf { it.isNotBlank() }?.let {
                    resultList.add(it)
                }
            }
        }

    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        when (entity.itemType_2) {
            "ZhiKuan_item_publish_time" -> {
                (selectChildItem.getOrNull(0)?.item as? DateBean)?.let {
                    // Only the first selection is read, and its DateBean bounds are copied into
                    // both keys. A non-DateBean item leaves both keys unset.
                    resultMap["blogTimeStart"] = it.startDate
                    resultMap["blogTimeEnd"] = it.endDate
                }
            }
            "zhikuan_item_feature_area" -> {
                (selectChildItem.getOrNull(0)?.item as? ChildrenBean)?.let {
                    // A null name exits the let block, so bloggerTags is not written at all
                    // instead of holding an empty list; a present name gives a one-element list.
                    resultMap["bloggerTags"] = listOf(it.name ?: return@let)
                }
            }
            "ZhiKuan_item_gender" -> {
                (selectChildItem.getOrNull(0)?.item as? ChildrenBean)?.let {
                    // Unlike the area branch, a null name here still writes an empty string.
                    resultMap["gender"] = it.name?: ""
                }
            }
            "ZhiKuan_item_season" -> {
                (selectChildItem.getOrNull(0)?.item as? String)?.let {
                    // Season items carry their value as a plain String, so the item itself is
                    // stored.
                    resultMap["season"] = it
                }
            }
        }
        super.convert(entity, selectChildItem, resultMap)
    }

    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>
    ) {
        when (entity.itemType_2) {
            "ZhiKuan_item_category" -> {
                // convertSelectCategoryToMap collapses the two-level category selection into a
                // single category_datas value.
                resultMap["category_datas"] = convertSelectCategoryToMap(selectChildItem)
            }
        }

        super.convertMultiLevel(entity, selectChildItem, resultMap)
    }
}
