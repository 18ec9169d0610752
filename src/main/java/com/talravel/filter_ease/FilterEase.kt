/*
 * Holds the library-wide filter configuration in one process-wide object: the sort-and-group
 * factory, the common-suggestion factory, the debug flag, and one UIConfig and one RecordConfig
 * that callers fill in through their own setters. Setters return the object so that calls can be
 * chained. A default theme strategy must be set on getUIConfig() before init is called, because
 * init checks for it first and throws otherwise. After that check, init stores the debug flag and
 * initialises the data manager with the given context.
 */
package com.talravel.filter_ease

import android.content.Context

import com.talravel.filter_ease.config.common_suggestions.BaseCommonSuggestionFilterFactory
import com.talravel.filter_ease.config.group.impl.AbsFilterEntitySortAndGroupFactory
import com.talravel.filter_ease.config.recommend_record.RecordConfig
import com.talravel.filter_ease.config.ui.UIConfig
import com.talravel.filter_ease.database.FilterEaseDataManager

object FilterEase {
    /**
     * 筛选器排序和分组工厂
     */
    private var filterEntitySortAndGroupFactory: AbsFilterEntitySortAndGroupFactory? = null
    /**
     * Stays null until it is set, and the getter then returns null, so readers must handle a
     * missing factory.
     */
    private var commonSuggestionFilterFactory: BaseCommonSuggestionFilterFactory? = null

    fun setFilterEntitySortAndGroupFactory(factory: AbsFilterEntitySortAndGroupFactory): FilterEase {
        this.filterEntitySortAndGroupFactory = factory
        return this
    }

    fun getFilterEntitySortAndGroupFactory(): AbsFilterEntitySortAndGroupFactory? {
        return filterEntitySortAndGroupFactory
    }

    fun setCommonSuggestionFilterDataEnhancerFactory(factory: BaseCommonSuggestionFilterFactory): FilterEase {
        this.commonSuggestionFilterFactory = factory
        return this
    }

    fun getCommonSuggestionFilterDataEnhancerFactory(): BaseCommonSuggestionFilterFactory? {
        return commonSuggestionFilterFactory
    }

    private var isDebugMode = false

    /**
     * Both config objects are created eagerly and never replaced, so callers configure them in
     * place through the references the getters return.
     */
    private var uiConfig: UIConfig = UIConfig()
    private var recordConfig: RecordConfig = RecordConfig()

    fun init(context: Context, isDebugMode: Boolean): FilterEase {
        // This check runs before anything is stored, so an init that throws leaves the debug flag
        // and the data manager untouched.
        checkParams()
        FilterEase.setDebugMode(isDebugMode)
        FilterEaseDataManager.getInstance().init(context)
        return this
    }

    private fun checkParams() {
        // 检查默认主题是否已设置
        if (!uiConfig.isDefaultThemeStrategyPrepared()) {
            // A plain Exception is unchecked in Kotlin, so callers of init get no compile-time
            // warning about it.
            throw Exception("筛选器未设置默认主题")
        }
    }

    fun setDebugMode(isDebugMode: Boolean): FilterEase {
        FilterEase.isDebugMode = isDebugMode
        return this
    }

    fun isDebugMode(): Boolean = isDebugMode

    fun getRecordRecommendConfig(): RecordConfig {
        return recordConfig
    }

    fun getUIConfig(): UIConfig {
        return uiConfig
    }

}
