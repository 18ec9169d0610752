/*
 * Clears the selection flag on every item in a filter list, and hands each group's children, when
 * present, to resetSelectState.
 */
package com.talravel.filter_ease.core.support.ext

import com.talravel.aidata.common.utils.template.resetSelectState
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup

fun <T : FilterChildItem<*>> resetMultiSelectState(list: List<T>) {
    list.forEach {
        if (it is FilterChildItemGroup<*, *>) {
            it.isSelected = false
            it.children?.resetSelectState()
        } else {
            it.isSelected = false
        }
    }
}
