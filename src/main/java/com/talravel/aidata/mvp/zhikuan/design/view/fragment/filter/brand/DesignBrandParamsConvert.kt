/*
 * Converts the brand design filter's selections into request parameters and back.
 * onInjectFilterValueMap declares which parameter keys each item type owns. convert and
 * convertMultiLevel write the selected values under those keys. The two reverse methods rebuild a
 * date placeholder or display names from a saved parameter map. Each override handles its own item
 * types and delegates the rest to ZkBaseParamsConvert.
 */
package com.talravel.aidata.mvp.zhikuan.design.view.fragment.filter.brand

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class DesignBrandParamsConvert : ZkBaseParamsConvert() {
    /**
     * The parent's mappings are set first, so the sets below can replace any entry it made for the
     * same type.
     */
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        super.onInjectFilterValueMap(filterParamsMap)
        // The publish-time type owns two keys because one DateBean fills both the start and end
        // parameters.
        filterParamsMap.set("ZhiKuan_item_gender", listOf("gender"))
        filterParamsMap.set("ZhiKuan_item_category", listOf("category_datas"))
        filterParamsMap.set(
            "ZhiKuan_item_publish_time",
            listOf("blogTimeStart", "blogTimeEnd")
        )
        filterParamsMap.set("ZhiKuan_item_season", listOf("season"))
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        when (entity.itemType_2) {
            "ZhiKuan_item_publish_time" -> {
                // Only the first selected child is read. A missing or non-DateBean item writes
                // nothing, which leaves both time keys absent.
                val dateBean = selectChildItem.firstOrNull()?.item as? DateBean
                if (dateBean != null) {
                    resultMap["blogTimeStart"] = dateBean.startDate
                    resultMap["blogTimeEnd"] = dateBean.endDate
                }
            }

            "ZhiKuan_item_gender" -> {
                // A ChildrenBean whose name is null still writes "gender" as an empty string.
                val childrenBean = selectChildItem.firstOrNull()?.item as? ChildrenBean
                if (childrenBean != null) {
                    resultMap["gender"] = childrenBean.name ?: ""
                }
            }

            "ZhiKuan_item_season" -> {
                // The season child's item is the season string itself and is passed through
                // unchanged.
                val season = selectChildItem.firstOrNull()?.item as? String
                if (season != null) {
                    resultMap["season"] = season
                }
            }
        }
        // The parent runs after these branches, so it can add to resultMap or overwrite its keys.
        super.convert(entity, selectChildItem, resultMap)
    }

    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>
    ) {
        when (entity.itemType_2) {
            "ZhiKuan_item_category" -> {
                // Every selected category group is turned into a single map value stored under
                // "category_datas".
                resultMap["category_datas"] = convertSelectCategoryToMap(selectChildItem)
            }
        }
        super.convertMultiLevel(entity, selectChildItem, resultMap)
    }

    override fun reversePlaceHolderConvert(paramsMap: Map<String, Any?>, entity: FilterEntity<*>): Any? {
        when (entity.itemType_2) {
            "ZhiKuan_item_publish_time" -> {
                val startDate = paramsMap["blogTimeStart"]?.toString() ?: ""
                val endDate = paramsMap["blogTimeEnd"]?.toString() ?: ""
                // Only when both keys are missing or empty is there no placeholder; if either end
                // is present, a DateBean is rebuilt with an empty third field.
                if (startDate ==
                    "" && endDate == ""
                ) return null
                return DateBean(startDate, endDate, "")
            }
        }
        return super.reversePlaceHolderConvert(paramsMap, entity)
    }

    override fun reverseConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableList<String>
    ) {
        // The parent fills resultList first, so the gender name is appended after its entries.
        super.reverseConvert(paramsMap, entity, resultList)
        when (entity.itemType_2) {
            "ZhiKuan_item_gender" -> {
                val gender = paramsMap["gender"]?.toString() ?: ""
                // A stored gender that is absent or blank adds nothing to the names list.
                if (!gender.isNullOrBlank()) {
                    resultList.add(gender)
                }
            }
        }
    }
}
