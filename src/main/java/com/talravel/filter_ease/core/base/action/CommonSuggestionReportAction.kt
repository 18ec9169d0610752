/*
 * Implements IAction for a list of filter entities whose value type can be anything.
 */
package com.talravel.filter_ease.core.base.action

import com.talravel.filter_ease.core.model.FilterEntity

class CommonSuggestionReportAction : IAction {
    override fun execute(filterEntity: List<FilterEntity<*>>) {
    }
}
