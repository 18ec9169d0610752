/*
 * Holds one date's counts as nullable strings, plus two mutable fields.
 */
package com.talravel.aidata.mvp.zxh.brand.model

/**
 * currentValue and currentType default to empty strings and, being var, can be changed after
 * construction.
 */
data class Daily(
    val collectNum: String?,
    val commentNum: String?,
    val date: String?,
    val hotNoteNum: String?,
    val interactionNum: String?,
    val likeNum: String?,
    val noteNum: String?,
    val shareNum: String?,
    val userNum: String?,
    var currentValue: String? = "",
    var currentType:String? = "",
)
