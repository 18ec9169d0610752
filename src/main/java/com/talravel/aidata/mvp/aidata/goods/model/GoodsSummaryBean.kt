/*
 * Holds comment statistics for goods: totals and counts by sentiment, trend and keyword data kept
 * as plain strings, and negative comment values as a list, with every field nullable.
 */
package com.talravel.aidata.mvp.aidata.goods.model

data class GoodsSummaryBean(
    val commentItemNum: String?,
    val commentTrend: String?,
    val hasImageCommentNum: String?,
    val keywordJson: String?,
    val negativeCommentJson: String?,
    val negativeCommentNum: String?,
    val negativeCommentValues: List<String>?,
    val neutralCommentNum: String?,
    val newCommentNum: String?,
    val positiveCommentNum: String?,
    val sensationTrend: String?,
    val totalCommentNum: String?
)
