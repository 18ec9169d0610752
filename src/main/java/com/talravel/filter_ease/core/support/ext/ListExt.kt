/*
 * Looks up filter items by name in a list that is either flat or made of groups, judging the
 * layout from the first element only. One function returns the matching item and the other returns
 * the group that holds it. Both return null for an empty list or when nothing matches, and the
 * first match wins.
 */
package com.talravel.filter_ease.core.support.ext

import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup

fun getItemByItemName(list: List<FilterChildItem<*>>, itemName: String): FilterChildItem<*>? {
    val checkItem = list.firstOrNull() ?: return null

    // When the first element is a group, every element is cast to a group, so a mixed list would
    // throw ClassCastException. Only the children are searched, never the group names.
    return if (checkItem is FilterChildItemGroup<*, *>) {
        list.forEach {
            val subItem = (it as FilterChildItemGroup<*, *>).children?.firstOrNull { item -> item.itemName == itemName }
            subItem?.let { subItem -> return subItem }
        }
        null
    } else {
        list.forEach {
            if (it.itemName == itemName) {
                return it
            }
        }
        null
    }
}

fun getParentItemByChildItemName(list: List<FilterChildItem<*>>, itemName: String): FilterChildItemGroup<*, *>? {
    val checkItem = list.firstOrNull() ?: return null

    // A flat list has no parents, so the result is null.
    return if (checkItem is FilterChildItemGroup<*, *>) {
        list.forEach {
            if ((it as FilterChildItemGroup<*, *>).children?.any { item -> item.itemName == itemName } == true) {
                return it
            }
        }
        null
    } else {
        null
    }
}
