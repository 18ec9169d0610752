/*
 * Immutable data holder for count values kept as nullable strings, so a missing count stays null
 * instead of zero; equals, hashCode and copy come from the data class.
 */
package com.talravel.aidata.mvp.aidata.choosehelper.model

data class SummaryBean(
    val collectCount: String?,
    val completeTaskCount: String?,
    val digitalSampleCount: String?,
    val lendCount: String?,
    val totalCollectCount: String?,
    val totalPurchaseCount: String?,
    val totalSelectionCount: String?,
    val totalReadCount: String?,
)
