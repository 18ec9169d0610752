/*
 * Holds one hot-word ranking entry as a data class whose fields are all nullable, so any value may
 * be missing.
 */
package com.talravel.aidata.mvp.zhikuan.top.model

data class XhsTopHotWordsBean(
    val blogNum: Long?,
    val comparedRank: String?,
    val createdAt: String?,
    val gender: Long?,
    val incrementBlogNum: Long?,
    val incrementInteractiveNum: Long?,
    val rank: Long?,
    val status: Long?,
    val type: Long?,
    val updatedAt: String?,
    val word: String?
)
