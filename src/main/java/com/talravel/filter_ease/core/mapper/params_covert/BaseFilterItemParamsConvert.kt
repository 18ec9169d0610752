/*
 * Base for converters that each handle one filter item type. Subclasses supply getFilterItemType.
 * convert and convertMultiLevel write nothing by default, so a subclass overrides only the
 * directions it uses.
 */
package com.talravel.filter_ease.core.mapper.params_covert

import com.talravel.filter_ease.core.base.impl.CommonParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity

abstract class BaseFilterItemParamsConvert : CommonParamsConvert() {
    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>
    ) {
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
    }

    abstract fun getFilterItemType(): String

    /**
     * 同 [getFilterItemType]
     */
    val filterItemType: String
        /**
         * The JvmName keeps this property's getter from clashing on the JVM with the
         * getFilterItemType method, which has the same signature.
         */
        @JvmName("filterItemTypeValue")
        get() = getFilterItemType()
}
