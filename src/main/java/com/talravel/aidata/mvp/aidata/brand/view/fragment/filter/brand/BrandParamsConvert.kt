/*
 * Maps the season filter item to and from request parameters. onInjectFilterValueMap ties the item
 * type to the key season. convert lets the base class fill resultMap first and then writes the
 * season value. reverseConvert turns stored parameters back into selection strings for the season
 * and gender items.
 */
package com.talravel.aidata.mvp.aidata.brand.view.fragment.filter.brand

import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class BrandParamsConvert : ZkBaseParamsConvert() {
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        filterParamsMap["ZhiKuan_item_season"] = listOf("season")
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        super.convert(entity, selectChildItem, resultMap)
        // Matches on entity.itemType_2, while reverseConvert matches on the plain itemType
        // argument it is given.
        when (entity.itemType_2) {
            "ZhiKuan_item_season" -> {
                (selectChildItem.firstOrNull()?.item as? String)?.let {
                    resultMap["season"] = it
                }
            }
        }
    }

    override fun reverseConvert(
        itemType: String,
        paramsMap: Map<String, Any?>,
        resultList: MutableList<String>
    ) {
        // Restores the gender selection from "gender" and the season selection from "season".
        // A null or blank value adds nothing.
        when (itemType) {
            "ZhiKuan_item_season" -> {
                (paramsMap["season"]?.toString() ?: "").let {
                    // Any non-null value is turned into text with toString, so a stored number 3
                    // adds the selection string "3".
                    if (it.isNotBlank())
                        resultList.add(it)
                }
            }
            "ZhiKuan_item_gender" -> {
                (paramsMap["gender"]?.toString() ?: "").let {
                    if (it.isNotBlank())
                        resultList.add(it)
                }
            }
        }
    }
}
