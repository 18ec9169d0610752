/*
 * Identity conversion between select values, item names and display names: each method returns its
 * string argument unchanged and ignores the entity, so subclasses override only what differs.
 */
package com.talravel.filter_ease.core.support.data_convert

import com.talravel.filter_ease.core.model.FilterEntity

open class DefaultDataConvert : IDataConvert {
    override fun convertSelectValueToItemName(
        entity: FilterEntity<*>,
        selectValue: String
    ): String {
       return selectValue
    }

    override fun convertItemNameToSelectValue(entity: FilterEntity<*>, itemName: String): String {
        return itemName
    }

    override fun convertSelectValueToDisplayName(
        entity: FilterEntity<*>,
        selectValue: String
    ): String {
        return selectValue
    }
}
