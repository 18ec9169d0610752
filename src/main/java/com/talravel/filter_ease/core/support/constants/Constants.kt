/*
 * Shared string constants for item name, id, forced empty data and platform id keys.
 */
package com.talravel.filter_ease.core.support.constants

object Constants {
    const val KEY_ITEM_NAME="key_item_name"
    const val KEY_ID="key_id"
    const val FORCE_EMPTY_DATA="force_empty_data"
    const val PLATFORM_ID="platformId"
}
