/*
 * Lets the app supply a theme strategy for a named filter and its entities, or null when it has
 * none.
 */
package com.talravel.filter_ease.config.ui.impl

import com.talravel.aidata.common.frame.base.BaseThemeStrategy
import com.talravel.filter_ease.core.model.FilterEntity

/**
 * 业务获取主题的服务
 */
interface IThemeLoadedService {

    fun inflateThemeStrategy(
        filterName: String,
        filters: List<FilterEntity<*>>?
    ): BaseThemeStrategy?

}
