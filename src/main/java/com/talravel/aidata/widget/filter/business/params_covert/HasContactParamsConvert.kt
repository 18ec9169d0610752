/*
 * Maps the contact-availability label to a Boolean under "havePhoneOrEmail", and back to its
 * label, for the "zxh_item_contact_type" filter item.
 */
package com.talravel.aidata.widget.filter.business.params_covert

import com.talravel.filter_ease.core.mapper.params_covert.BaseFilterItemParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class HasContactParamsConvert : BaseFilterItemParamsConvert() {

    override fun getFilterItemType(): String = "zxh_item_contact_type"

    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        filterParamsMap[getFilterItemType()] = listOf("havePhoneOrEmail")
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        // The value is typed Any: true or false for the two labels, and an empty string otherwise,
        // so the key is always written.
        val value = when (selectChildItem.firstOrNull()?.itemName) {
            "有联系方式" -> true
            "无联系方式" -> false
            else -> ""
        }
        resultMap["havePhoneOrEmail"] = value
    }

    override fun reverseConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableList<String>
    ) {
        val value =
            when (paramsMap["havePhoneOrEmail"]?.toString()?.toBooleanStrictOrNull()) {
                true -> {
                    "有联系方式"
                }
                false -> {
                    "无联系方式"
                }
                else -> null
            }
        value?.also { resultList.add(it) }
    }
}
