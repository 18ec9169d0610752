/*
 * Translates between two fixed shield-setting labels and the "excludeUserBlackFlag" values "1" and
 * "2", in both directions.
 */
package com.talravel.aidata.widget.filter.business.params_covert

import com.talravel.filter_ease.core.mapper.params_covert.BaseFilterItemParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class ShieldSettingFilterParamsConvert : BaseFilterItemParamsConvert() {

    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        filterParamsMap[filterItemType] = listOf("excludeUserBlackFlag")
    }

    override fun getFilterItemType(): String = "zxh_item_shield_setting"

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>) {
        // Only the first selected item is checked; any other name, or no selection, leaves the key
        // out of resultMap.
        selectChildItem.firstOrNull()?.run {
            when (itemName) {
                "不看我屏蔽的" -> {
                    resultMap["excludeUserBlackFlag"] = "1"
                }

                "不看团队屏蔽的" -> {
                    resultMap["excludeUserBlackFlag"] = "2"
                }

            }
        }
    }

    override fun reverseConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableList<String>) {
        super.reverseConvert(paramsMap, entity, resultList)
        // The stored value must equal the String "1" or "2"; a number or any other value restores
        // no label.
        when (paramsMap["excludeUserBlackFlag"]) {
            "1" -> resultList.add("不看我屏蔽的")
            "2" -> resultList.add("不看团队屏蔽的")
        }
    }
}
