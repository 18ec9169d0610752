/*
 * Turns a filter's season and gender selections into request parameters and back, on top of
 * ZkBaseParamsConvert. onInjectFilterValueMap ties each item type to the key it owns, convert
 * writes that key from the selected child items, and both reverseConvert overloads read it back
 * into display strings. Only the first selected child counts, and a child of the wrong type writes
 * nothing.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.zk.brand.convert

import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class MonitorBrandBookParamsConvert : ZkBaseParamsConvert() {

    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        super.onInjectFilterValueMap(filterParamsMap)
        // Keys registered here must match the ones convert writes and reverseConvert reads, or the
        // two directions stop lining up.
        filterParamsMap ["ZhiKuan_item_gender"] = listOf("gender")
        filterParamsMap["ZhiKuan_item_season"] = listOf("season")
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        super.convert(entity, selectChildItem, resultMap)
        when (entity.itemType_2) {
            "ZhiKuan_item_season" -> {
                // Only the first selected child is read; if it is not a String, season is left
                // unset rather than cleared.
                val item = selectChildItem.firstOrNull()?.item
                val value: String? = if (item is String) {
                    item
                } else {
                    null
                }
                value?.let {
                    resultMap["season"] = it
                }
            }
            "ZhiKuan_item_gender" -> {
                val item = selectChildItem.firstOrNull()?.item
                val value: ChildrenBean? = if (item is ChildrenBean) {
                    item
                } else {
                    null
                }
                value?.let {
                    // A ChildrenBean with a null name still writes gender as an empty string,
                    // which the reverse pass below then skips because it is blank.
                    resultMap["gender"] = it.name ?: ""
                }
            }
        }
    }

    /**
     * Neither reverseConvert overload in this class calls super, so from these methods only season
     * and gender produce entries.
     */
    override fun reverseConvert(paramsMap: Map<String, Any?>, entity: FilterEntity<*>, resultList: MutableList<String>) {
        when (entity.itemType_2) {
            "ZhiKuan_item_season" -> {
                reverseStringConvert(paramsMap,resultList,"season")
            }
            "ZhiKuan_item_gender" -> {
                paramsMap["gender"]?.toString()?.let {
                    if (it.isNotBlank()) {
                        resultList.add(it)
                    }
                }
            }
        }
    }

    override fun reverseConvert(itemType: String, paramsMap: Map<String, Any?>, resultList: MutableList<String>) {
        when (itemType) {
            "ZhiKuan_item_season" -> {
                reverseStringConvert(paramsMap,resultList,"season")
            }
            "ZhiKuan_item_gender" -> {
                paramsMap["gender"]?.toString()?.let {
                    if (it.isNotBlank()) {
                        resultList.add(it)
                    }
                }
            }
        }
    }
}
