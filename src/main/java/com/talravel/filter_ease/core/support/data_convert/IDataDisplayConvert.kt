/*
 * Narrower contract holding only the display-name conversion that IDataConvert also declares.
 */
package com.talravel.filter_ease.core.support.data_convert

import com.talravel.filter_ease.core.model.FilterEntity

interface IDataDisplayConvert {
    /**
     * 将选中值转换为将要显示到界面上的 title.
     */
    fun convertSelectValueToDisplayName(entity: FilterEntity<*>, selectValue: String): String
}
