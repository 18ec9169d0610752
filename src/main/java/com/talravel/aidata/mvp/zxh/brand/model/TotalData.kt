/*
 * Holds a date's aggregate note and interaction counts, each a nullable string that callers must
 * parse.
 */
package com.talravel.aidata.mvp.zxh.brand.model

data class TotalData(
    val collectNum: String?,
    val commentNum: String?,
    val date: String?,
    val hotNoteNum: String?,
    val interactionNum: String?,
    val likeNum: String?,
    val noteNum: String?,
    val shareNum: String?,
    val userNum: String?
)
