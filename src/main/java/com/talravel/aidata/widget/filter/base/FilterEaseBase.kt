/*
 * Aliases keep the old base package names resolving to the filter_ease dialog, converter interface
 * and proxy converter.
 */
package com.talravel.aidata.widget.filter.base

/**
 * 筛选器基础类的旧包名，实现在 com.talravel.filter_ease.core
 */
typealias FilterDialogFragment = com.talravel.filter_ease.core.base.FilterDialogFragment
typealias IParamsConvert = com.talravel.filter_ease.core.base.impl.IParamsConvert
typealias ProxyParamsConvert = com.talravel.filter_ease.core.mapper.params_covert.ProxyParamsConvert
