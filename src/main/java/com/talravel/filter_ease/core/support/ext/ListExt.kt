package com.talravel.filter_ease.core.support.ext

import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup

internal fun List<FilterChildItem<*>>.getItemByItemName(itemName: String): FilterChildItem<*>? {
    val checkItem = firstOrNull() ?: return null

    // Only the first element is checked, so every element is assumed to be the same kind.
    return if (checkItem is FilterChildItemGroup<*, *>) {
        forEach {
            // Only direct children are searched, never group names; the first match in list order
            // wins.
            val subItem = (it as FilterChildItemGroup<*, *>).children?.firstOrNull { item -> item.itemName == itemName }
            subItem?.let { subItem -> return subItem }
        }
        null
    } else {
        forEach {
            if (it.itemName == itemName) {
                return it
            }
        }
        null
    }
}

internal fun List<FilterChildItem<*>>.getParentItemByChildItemName(itemName: String): FilterChildItemGroup<*, *>? {
    val checkItem = firstOrNull() ?: return null

    return if (checkItem is FilterChildItemGroup<*, *>) {
        forEach {
            if ((it as FilterChildItemGroup<*, *>).children?.any { item -> item.itemName == itemName } == true) {
                return it
            }
        }
        null
    } else {
        // A flat list has no parents, so this is always null.
        null
    }
}
