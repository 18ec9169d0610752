/*
 * One date and value pair; both are strings and either may be null.
 */
package com.talravel.aidata.mvp.aidata.top.model

data class TrendSaleAmount(
    val date: String?,
    val value: String?
)
