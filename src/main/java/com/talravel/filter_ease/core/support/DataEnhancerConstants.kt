/*
 * String constants for a filter name and item types, internal to this module.
 */
package com.talravel.filter_ease.core.support

internal object DataEnhancerConstants {
    const val TYPE_FILTER_NAME = "type_filter_name"
    const val TYPE_FILTER_ITEM_TYPES = "type_filter_item_types"
}
