package com.talravel.aidata.widget.filter.support.group

/**
 * 筛选项分组器的旧包名，实现在 com.talravel.filter_ease.core.support.group
 */
typealias BaseFilterEntityGrouper = com.talravel.filter_ease.core.support.group.BaseFilterEntityGrouper
