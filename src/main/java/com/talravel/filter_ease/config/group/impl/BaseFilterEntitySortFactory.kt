package com.talravel.filter_ease.config.group.impl

import com.talravel.filter_ease.core.support.sort.BaseFilterEntitySorter

/**
 * Returns a sorter per itemType, or null when the type has none.
 */
interface BaseFilterEntitySortFactory {

    /**
     * 获取筛选项排序器
     */
    fun getFilterEntitySorter(itemType: String): BaseFilterEntitySorter?

}
