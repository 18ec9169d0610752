/*
 * Declares a single action that runs on a whole list of filter entities at once.
 */
package com.talravel.filter_ease.core.base.action

import com.talravel.filter_ease.core.model.FilterEntity

interface IAction {
    fun execute(filterEntity: List<FilterEntity<*>>)
}
