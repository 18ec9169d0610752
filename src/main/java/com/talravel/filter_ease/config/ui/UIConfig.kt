/*
 * Holds the UI settings for filters: one required default theme strategy and three optional
 * services for theme loading, filter tips and number display. Setters return this so that calls
 * can be chained. The default theme is lateinit, so isDefaultThemeStrategyPrepared must be true
 * before getThemeStrategy is read, and FilterEase.init checks exactly this.
 */
package com.talravel.filter_ease.config.ui

import com.talravel.aidata.common.frame.base.BaseThemeStrategy
import com.talravel.filter_ease.config.ui.impl.DisplayNumberPointService
import com.talravel.filter_ease.config.ui.impl.FilterTipService
import com.talravel.filter_ease.config.ui.impl.IThemeLoadedService

class UIConfig {

    /**
     * Reading this field before setDefaultThemeStrategy has run throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var mDefaultThemeStrategy: BaseThemeStrategy

    private var mThemeLoadedService: IThemeLoadedService? = null

    private var mFilterTipService: FilterTipService? = null

    private var mDisplayNumberPointService: DisplayNumberPointService? = null

    fun setThemeLoadedService(themeLoadedService: IThemeLoadedService): UIConfig {
        this.mThemeLoadedService = themeLoadedService
        return this
    }

    fun getThemeLoadedService() =mThemeLoadedService

    /**
     * Throws if it is called before a default theme is set, so check
     * isDefaultThemeStrategyPrepared first wherever that can happen.
     */
    fun getThemeStrategy(): BaseThemeStrategy {
        return mDefaultThemeStrategy
    }

    fun isDefaultThemeStrategyPrepared(): Boolean {
        // Uses the lateinit isInitialized check, so this method never throws.
        return this::mDefaultThemeStrategy.isInitialized
    }

    fun setDefaultThemeStrategy(themeStrategy: BaseThemeStrategy): UIConfig {
        mDefaultThemeStrategy = themeStrategy
        return this
    }

    fun setFilterTipService(filterTipService: FilterTipService): UIConfig {
        this.mFilterTipService = filterTipService
        return this
    }

    fun getFilterTipService(): FilterTipService? {
        return mFilterTipService
    }

    fun setDisplayNumberPointService(displayNumberPointService:DisplayNumberPointService): UIConfig {
        this.mDisplayNumberPointService = displayNumberPointService
        return this
    }

    fun getDisplayNumberPointService(): DisplayNumberPointService? {
        return mDisplayNumberPointService
    }
}
