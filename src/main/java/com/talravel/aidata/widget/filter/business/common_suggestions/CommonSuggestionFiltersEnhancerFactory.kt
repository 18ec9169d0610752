/*
 * Hands the framework the save and fetch enhancers for common suggestions. Each property getter
 * builds a new enhancer on every read, so no cached converter is shared between reads.
 */
package com.talravel.aidata.widget.filter.business.common_suggestions

import com.talravel.filter_ease.config.common_suggestions.BaseCommonSuggestionFilterFactory
import com.talravel.filter_ease.core.base.CommonDataEnhancer

class CommonSuggestionFiltersEnhancerFactory : BaseCommonSuggestionFilterFactory() {

    override val commonSuggestionFilterPostDataEnhancer: CommonDataEnhancer
        get() = CommonSuggestionFiltersPostDataEnhancer()

    override val commonSuggestionFilterGetDataEnhancer: CommonDataEnhancer
        get() = CommonSuggestionFiltersGetDataEnhancer()
}
