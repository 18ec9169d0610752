/*
 * Nullable start and end date strings; nothing here checks their format or order.
 */
package com.talravel.aidata.mvp.aidata.top.model

data class WordsDateModel(
    val endDate: String?,
    val startDate: String?
)
