/*
 * Holds a titled date range as three mutable strings: title, start and end.
 */
package com.talravel.aidata.widget.base_filter.bean

data class BaseDateFilterBean(
    var title: String,
    var startDate: String,
    var endDate: String
)
