/*
 * Maps the collaboration-type key to the request parameter "cooperType" and, during conversion,
 * writes the chosen option's value under that name. With no selection, or a value that is not a
 * String, resultMap is left unchanged. Multi-level selections add nothing.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.fragment.filter.inspiration

import com.talravel.aidata.widget.filter.base.BaseParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class WorkTabInspirationParamsConvert : BaseParamsConvert() {
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        filterParamsMap["Meinian_COOP_TYPE"] = listOf("cooperType")
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>,
    ) {
        when (entity.itemType_2) {
            "Meinian_COOP_TYPE" -> {
                // Only the first selected child counts even if several are passed; for example,
                // choosing "我拥有的" yields cooperType = "我拥有的", and "不限" is sent unchanged because
                // nothing filters it out.
                val first = selectChildItem.firstOrNull()
                if (first != null) {
                    val value = first.item

                    if (value is String) {
                        resultMap["cooperType"] = value
                    }
                }
            }
        }
    }

    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>,
    ) {

    }
}
