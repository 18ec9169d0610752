package com.talravel.filter_ease.config.group.impl

import com.talravel.filter_ease.core.support.group.BaseFilterEntityGrouper

/**
 * Returns a grouper per itemType, or null when the type has none.
 */
interface BaseFilterEntityGroupFactory {

    /**
     * 获取筛选项分组器
     */
    fun getFilterEntityGrouper(itemType: String): BaseFilterEntityGrouper?

}
