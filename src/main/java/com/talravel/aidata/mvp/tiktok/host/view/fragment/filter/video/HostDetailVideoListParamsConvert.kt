/*
 * Maps the selected sales-goods option onto the hasSaleGoods request parameter.
 * onInjectFilterValueMap ties that item type to its key. convert then writes "1" or "0" into the
 * shared result map, or removes the key.
 */
package com.talravel.aidata.mvp.tiktok.host.view.fragment.filter.video

import com.talravel.aidata.widget.filter.base.BaseParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class HostDetailVideoListParamsConvert : BaseParamsConvert() {

    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        filterParamsMap["TikTok_IS_ITEM_VIDEO"] =
            listOf("hasSaleGoods")
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {

        if (entity.itemType_2 == "TikTok_IS_ITEM_VIDEO") {

            // Only the first selected child counts. An empty selection or a non-String item gives
            // null and falls into the else branch.
            val selectValue = selectChildItem.firstOrNull()?.item as? String
            when (selectValue) {
                "带货" -> {
                    resultMap["hasSaleGoods"] = "1"
                }

                "未带货" -> {
                    resultMap["hasSaleGoods"] = "0"
                }

                else -> {
                    // Removing the key means that picking 不限 after 带货 clears the earlier "1"
                    // instead of leaving it in the map.
                    resultMap.remove("hasSaleGoods")
                }
            }

        }

    }

    // No multi-level filter items in this list
    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>
    ) {
    }

}
