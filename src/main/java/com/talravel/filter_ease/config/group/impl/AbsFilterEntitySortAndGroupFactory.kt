package com.talravel.filter_ease.config.group.impl

/**
 * 筛选项分组、排序相关逻辑
 */
interface AbsFilterEntitySortAndGroupFactory {

    /**
     * 获取[BaseFilterEntitySortFactory]
     */
    fun getFilterEntitySorter(): BaseFilterEntitySortFactory

    /**
     * 获取[BaseFilterEntityGroupFactory]
     */
    fun getFilterEntityGroupFactory(): BaseFilterEntityGroupFactory

}
