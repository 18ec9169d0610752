/*
 * Supplies two data enhancers for common-suggestion filters, one for get and one for post, and
 * each subclass must provide both.
 */
package com.talravel.filter_ease.config.common_suggestions

import com.talravel.filter_ease.core.base.CommonDataEnhancer

abstract class BaseCommonSuggestionFilterFactory {

    abstract val commonSuggestionFilterGetDataEnhancer: CommonDataEnhancer

    abstract val commonSuggestionFilterPostDataEnhancer: CommonDataEnhancer

}
