/*
 * Holds one keyword record: the keyword, its ranks, score, item count and two category levels,
 * with every field nullable and no logic attached.
 */
package com.talravel.aidata.mvp.aidata.trend.model

data class HotWordsModel(
    val categoryId: Int?/*二级分类id*/,
    val categoryName: String?/*二级分类名称*/,
    val id: String?,
    val itemCount: Int?,
    val keyWord: String?,
    val keyWordClass: String?,
    val keyWordJson: String?,
    val keywordVersion: String?,
    val keywordVersionStr: String?,
    val lastRank: Int?/*上一排名*/,
    val rank: Int?,
    val reduceRank: Int?,
    val rootCategoryId: Int?/*一级分类id*/,
    val rootCategoryName: String?/*一级分类名称*/,
    val score: Int?/*热度*/
)
