package com.talravel.aidata.widget.filter.support.sort

/**
 * 筛选项排序器的旧包名，实现在 com.talravel.filter_ease.core.support.sort
 */
typealias BaseFilterEntitySorter = com.talravel.filter_ease.core.support.sort.BaseFilterEntitySorter
