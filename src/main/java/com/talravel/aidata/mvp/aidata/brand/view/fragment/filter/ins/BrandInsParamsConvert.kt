/*
 * Maps brand Ins filter selections to request parameters and back. onInjectFilterValueMap ties
 * each item type to the key it writes. convert and convertMultiLevel fill resultMap after the base
 * class has written its own values. reverseConvert turns saved parameters back into selection
 * strings for platform and gender.
 */
package com.talravel.aidata.mvp.aidata.brand.view.fragment.filter.ins

import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseParamsConvert
import com.talravel.aidata.widget.filter.base.FilterParamsConvertHelper
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class BrandInsParamsConvert : ZkBaseParamsConvert() {
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        super.onInjectFilterValueMap(filterParamsMap)
        // Each parameter name here matches the resultMap key written for that item type below.
        filterParamsMap.set("ZhiKuan_item_season", listOf("season"))
        filterParamsMap.set("ZhiKuan_item_ins_area", listOf("bloggerTags"))
        filterParamsMap.set("ZhiKuan_item_category", listOf("category_datas"))
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        // Base conversion runs first, so any key assigned below replaces a value the base wrote
        // under the same key.
        super.convert(entity, selectChildItem, resultMap)
        when (entity.itemType_2) {
            "ZhiKuan_item_season" -> {
                // Only the first selected child is read; an empty selection or a non-String
                // payload leaves season unset.
                val seasonEntity = selectChildItem.firstOrNull()?.item
                if (seasonEntity is String) {
                    resultMap["season"] = seasonEntity
                }
            }

            "ZhiKuan_item_ins_area" -> {
                val areaEntity = selectChildItem.firstOrNull()?.item
                // A null name adds nothing; otherwise the name is wrapped as a one-element list,
                // so a pick named X gives bloggerTags = [X].
                if (areaEntity is ChildrenBean) {
                    areaEntity.name?.let {
                        resultMap["bloggerTags"] = listOf(it)
                    }
                }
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
                // Assigned on every call for the category item, whatever the helper returns for
                // the selected groups.
                resultMap["category_datas"] =
                    FilterParamsConvertHelper.convertSelectCategoryToMap(selectChildItem)
            }
        }
    }

    override fun reverseConvert(
        itemType: String,
        paramsMap: Map<String, Any?>,
        resultList: MutableList<String>
    ) {
        when (itemType) {
            "Zhikuan_item_platform" -> {
                // Platform appends an entry even when platformId is absent (as an empty string),
                // whereas gender below is skipped when blank.
                resultList.add(paramsMap["platformId"]?.toString() ?: "")
            }

            "ZhiKuan_item_gender" -> {
                val gender = paramsMap["gender"]?.toString() ?: ""
                if (gender.isNotBlank()) {
                    resultList.add(gender)
                }
            }
        }
    }
}
