/*
 * Nullable date and value strings, the same shape as TrendSaleAmount but a distinct type.
 */
package com.talravel.aidata.mvp.aidata.top.model

data class TrendSaleVolume(
    val date: String?,
    val value: String?
)
