/*
 * Holds the publish info returned by the server. Every field is nullable, so callers must handle
 * values the response leaves out.
 */
package com.talravel.aidata.mvp.zhikuan.publish.model

import com.talravel.aidata.mvp.zhikuan.trend.view.model.LastBlog

data class PublishInfoBean(
    val brand: String?,
    val city: String?,
    val cnName: String?,
    val currentSubscribed: Int?,
    val enName: String?,
    val gender: String?,
    val lastBlogList: List<LastBlog>?,
    val platformId: Int?,
    val runwayImgNum: String?,
    val season: String?,
    val showClassify: String?,
    val showId: String?,
    val sourceTime: String?
)
