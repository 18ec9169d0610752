package com.talravel.filter_ease.core.support.data_convert

import com.talravel.filter_ease.core.model.FilterEntity

/**
 * Maps between stored select values and child item names, and gives the display title.
 * DefaultDataConvert returns every input unchanged.
 */
interface IDataConvert {
    /**
     * 将选中值转换为 FilterEntity 的子 Item 名字.
     */
    fun convertSelectValueToItemName(entity: FilterEntity<*>, selectValue: String): String

    /**
     * 将 FilterEntity 的子 Item 名字转换为选中值.
     */
    fun convertItemNameToSelectValue(entity: FilterEntity<*>, itemName: String): String

    /**
     * 将选中值转换为将要显示到界面上的 title.
     */
    fun convertSelectValueToDisplayName(entity: FilterEntity<*>, selectValue: String): String
}
