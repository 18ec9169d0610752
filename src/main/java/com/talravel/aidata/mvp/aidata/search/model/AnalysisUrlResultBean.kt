/*
 * Holds one parsed link result, made of a type string and nullable fields for items, videos,
 * streamers, lives, shops and bloggers.
 */
package com.talravel.aidata.mvp.aidata.search.model

/**
 * Only type is required and every other field defaults to null, so a result may set any subset of
 * them.
 */
data class AnalysisUrlResultBean(
    val type: String,
    val picUrl: String? = null,
    val itemId: String? = null,
    val itemName: String? = null,
    val price: Long? = null,
    val videoId: String? = null,
    val videoName: String? = null,
    val likeNum: Long? = null,
    val isRecord: Int? = null,
    val secUid: String? = null,
    val uniqueId: String? = null,
    val streamerId: String? = null,
    val streamerName: String? = null,
    val streamerAvatar: String? = null,
    val status: Int? = null,
    val liveId: String? = null,
    val liveName: String? = null,
    val shopId: String? = null,
    val blogId: String? = null,
    val bloggerId: String? = null,
    val nickName: String? = null
)
