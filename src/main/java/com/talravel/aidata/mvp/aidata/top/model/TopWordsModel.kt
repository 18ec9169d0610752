/*
 * Holds a keyword with its rank, lastRank, reduceRank and categories; every field is nullable,
 * including the ranks.
 */
package com.talravel.aidata.mvp.aidata.top.model

data class TopWordsModel(
    val categoryId: String?,
    val categoryName: String?,
    val keyWord: String?,
    val lastRank: Int?,
    val rank: Int?,
    val ratio: String?,
    val reduceRank: Int?,
    val rootCategoryId: Int?,
    val rootCategoryName: String?
)
