/*
 * Turns the live-list switch into the hasSaleGoods request parameter and back. On sends "1", off
 * removes the key, and a saved "1" restores the switch as on.
 */
package com.talravel.aidata.mvp.tiktok.host.view.fragment.filter.live

import com.talravel.aidata.widget.filter.base.BaseParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class HostDetailLiveListParamsConvert : BaseParamsConvert() {
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        filterParamsMap["TikTok_ONLY_HAS_ITEM_LIVE"] =
            listOf("hasSaleGoods")
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        when (entity.itemType_2) {
            "TikTok_ONLY_HAS_ITEM_LIVE" -> {
                // Only a Boolean true counts as on. No selection or any other value takes the
                // remove branch, so a stale "1" never survives switching off.
                val onlyHasLive = selectChildItem.firstOrNull()?.item == true
                if (onlyHasLive) {
                    resultMap["hasSaleGoods"] = "1"
                } else {
                    resultMap.remove("hasSaleGoods")
                }
            }
        }
    }

    override fun reversePlaceHolderConvert(
        paramsMap: Map<String, Any?>, entity: FilterEntity<*>
    ): Any? {
        // Only the String "1" restores true; other item types get null because the base class is
        // not consulted.
        when (entity.itemType_2) {
            "TikTok_ONLY_HAS_ITEM_LIVE" -> return paramsMap["hasSaleGoods"] == "1"
        }
        return null
    }

    /**
     * Nothing is written here, so multi-level selections add no parameters.
     */
    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>
    ) {
    }
}
