/*
 * Holds a quick time option as nullable strings: day offset, activity name, start and end.
 */
package com.talravel.filter_ease.core.model

data class FilterQuickAccessTimeBean(
    val day_offset: String?,
    val douyin_activity_name: String?,
    val end: String?,
    val start: String?
) {
}
