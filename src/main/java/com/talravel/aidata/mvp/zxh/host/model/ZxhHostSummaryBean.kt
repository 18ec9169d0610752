/*
 * Holds aggregate figures for notes, fans, likes, collects, comments, shares and interactions,
 * plus rate and ratio fields, each a nullable String.
 */
package com.talravel.aidata.mvp.zxh.host.model

data class ZxhHostSummaryBean(
        val aggCollectNum: String?,
        val aggCommentNum: String?,
        val aggFanNum: String?,
        val aggHotNoteRate: String?,
        val aggInteractionNum: String?,
        val aggInteractionNumFanNumLevelRatio: String?,
        val aggInteractionNumRatio: String?,
        val aggLikeNum: String?,
        val aggNoteNum: String?,
        val aggShareNum: String?
)
