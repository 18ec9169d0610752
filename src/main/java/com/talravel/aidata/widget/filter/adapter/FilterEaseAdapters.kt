/*
 * Aliases keep the old package names pointing at the filter_ease adapter types, so existing
 * imports compile unchanged.
 */
package com.talravel.aidata.widget.filter.adapter

/**
 * 筛选适配器的旧包名，实现在 com.talravel.filter_ease.core.adapter
 */
typealias BaseFilterTypeAdapter = com.talravel.filter_ease.core.adapter.BaseFilterTypeAdapter
typealias AllBaseFilterTypeAdapter = com.talravel.filter_ease.core.adapter.AllBaseFilterTypeAdapter
typealias ExpandBaseFilterTypeAdapter = com.talravel.filter_ease.core.adapter.ExpandBaseFilterTypeAdapter
