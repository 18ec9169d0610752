/*
 * Turns the chosen business-cooperation label into "1" or "0" under "haveBusinessCoo" and turns
 * those codes back into labels, for the "zxh_item_business_cooperation" filter item.
 */
package com.talravel.aidata.widget.filter.business.params_covert

import com.talravel.filter_ease.core.mapper.params_covert.BaseFilterItemParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class BusinessCoopParamsConvert : BaseFilterItemParamsConvert() {

    override fun getFilterItemType(): String = "zxh_item_business_cooperation"

    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        filterParamsMap[getFilterItemType()] = listOf("haveBusinessCoo")
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        // Reads the first selected child by index, so a non-empty selection is expected. Any label
        // other than the two listed leaves resultMap untouched, with no blank value written.
        when (selectChildItem[0].itemName) {
            "有商业合作" -> {
                resultMap["haveBusinessCoo"] = "1"
            }
            "没有商业合作" -> {
                resultMap["haveBusinessCoo"] = "0"
            }

        }
    }

    override fun reverseConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableList<String>
    ) {
        super.reverseConvert(paramsMap, entity, resultList)

        // The as? cast turns a non-string value, such as a numeric 1, into null, so no branch
        // matches and no label is added.
        when (paramsMap["haveBusinessCoo"] as? String) {
            "1" -> {
                resultList.add("有商业合作")
            }
            "0" -> {
                resultList.add("没有商业合作")
            }

        }
    }


}
