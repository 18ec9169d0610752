/*
 * Holds fourteen nullable string counts, and each agg field has an aggBusiness counterpart with
 * the same suffix.
 */
package com.talravel.aidata.mvp.zxh.brand.model

/**
 * Every count is a String, so callers must parse it and handle null before doing arithmetic; as a
 * data class it gets value equality and copy().
 */
data class BrandDetailSummaryBean(
    val aggBusinessCollectNum: String?,
    val aggBusinessCommentNum: String?,
    val aggBusinessInteractionNum: String?,
    val aggBusinessLikeNum: String?,
    val aggBusinessNoteNum: String?,
    val aggBusinessShareNum: String?,
    val aggBusinessUserNum: String?,
    val aggCollectNum: String?,
    val aggCommentNum: String?,
    val aggInteractionNum: String?,
    val aggLikeNum: String?,
    val aggNoteNum: String?,
    val aggShareNum: String?,
    val aggUserNum: String?
)
