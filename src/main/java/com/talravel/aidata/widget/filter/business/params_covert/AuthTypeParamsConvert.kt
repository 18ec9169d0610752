/*
 * Maps the single selected auth-type label to a code under "redOvType" and maps that code back to
 * its label, with "redOvType" registered as the only request key of the "zxh_item_auth_type"
 * filter item. convert and reverseConvert hold the same three label/code pairs, so a change to one
 * table must be made in the other too.
 */
package com.talravel.aidata.widget.filter.business.params_covert

import com.talravel.filter_ease.core.mapper.params_covert.BaseFilterItemParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class AuthTypeParamsConvert : BaseFilterItemParamsConvert() {

    override fun getFilterItemType(): String = "zxh_item_auth_type"

    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        filterParamsMap[getFilterItemType()] = listOf("redOvType")
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        // Only the first selected child counts, and an empty selection or a null itemName writes
        // nothing. An unknown label still writes an empty string.
        selectChildItem.firstOrNull()?.let {
            it.itemName?.run {
                val value = when (this) {
                    "未认证" -> "0"
                    "个人认证" -> "1"
                    "企业认证" -> "2"
                    else -> ""
                }
                resultMap["redOvType"] = value
            }
        }
    }

    override fun reverseConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableList<String>
    ) {
        super.reverseConvert(paramsMap, entity, resultList)

        // Values are compared to the strings "0", "1" and "2". A missing key, an empty string or a
        // number such as 1 yields null, and no label is added.
        val value =
            when (paramsMap["redOvType"]) {
                "0" -> {
                    "未认证"
                }
                "1" -> {
                    "个人认证"
                }
                "2" -> {
                    "企业认证"
                }
                else -> {
                    null
                }
            }
        value?.also { resultList.add(it) }
    }
}
