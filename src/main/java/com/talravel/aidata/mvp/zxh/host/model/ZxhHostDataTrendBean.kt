/*
 * One dated row of host trend counts, kept as nullable strings; only fansNum can be changed after
 * construction.
 */
package com.talravel.aidata.mvp.zxh.host.model

data class ZxhHostDataTrendBean(
    val collectNum: String?,
    val commentNum: String?,
    val date: String?,
    val hotNoteNum: String?,
    val interactionNum: String?,
    val likeNum: String?,
    val noteNum: String?,
    val shareNum: String?,
    val userNum: String?,
    var fansNum: String?
)
