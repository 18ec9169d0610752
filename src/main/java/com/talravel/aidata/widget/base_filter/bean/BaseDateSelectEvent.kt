/*
 * Carries a selected start and end date, either of which may be null.
 */
package com.talravel.aidata.widget.base_filter.bean

data class BaseDateSelectEvent(
        val startDate: String?,
        val endDate: String?
)
