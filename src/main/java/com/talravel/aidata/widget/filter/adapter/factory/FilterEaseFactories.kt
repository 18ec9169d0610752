package com.talravel.aidata.widget.filter.adapter.factory

/**
 * 筛选项 Helper 工厂的旧包名，实现在 com.talravel.filter_ease.core.adapter.factory
 */
typealias FilterItemHelperFactory = com.talravel.filter_ease.core.adapter.factory.FilterItemHelperFactory
