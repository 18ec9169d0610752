/*
 * Aliases re-export the filter_ease item helpers under this package; these names are the library
 * classes themselves, with no wrapper.
 */
package com.talravel.aidata.widget.filter.adapter.helper

/**
 * 筛选项 Helper 的旧包名，实现在 com.talravel.filter_ease.core.adapter.helper
 */
typealias BaseFilterItemHelper = com.talravel.filter_ease.core.adapter.helper.BaseFilterItemHelper
typealias Title3ColumnFilterItemHelper = com.talravel.filter_ease.core.adapter.helper.Title3ColumnFilterItemHelper
typealias Title3ColumnExpandTwoLevelFilterHelper = com.talravel.filter_ease.core.adapter.helper.Title3ColumnExpandTwoLevelFilterHelper
