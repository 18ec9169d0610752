/*
 * Describes a sale period by start and end date strings, an optional id and an editable title.
 */
package com.talravel.aidata.mvp.aidata.search.model

data class SaleTimeModel(
    val endDate: String?,
    val id: Int? = null,
    val startDate: String?,
    var title: String?
)
