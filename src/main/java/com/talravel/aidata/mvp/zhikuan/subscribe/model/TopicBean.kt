/*
 * Holds one topic's data with every property nullable; only currentSubscribed has a default, 0,
 * and four properties stay mutable.
 */
package com.talravel.aidata.mvp.zhikuan.subscribe.model

import com.talravel.aidata.mvp.aidata.mine.model.WatchMen
import com.talravel.aidata.mvp.zhikuan.trend.view.model.LastBlog

/**
 * The generated equals, hashCode and copy include all constructor properties, so changing
 * currentSubscribed, subscribedTime, subscribedDays or watchMen also changes equality.
 */
data class TopicBean(
    val blogNum: Int?,
    val bloggerNum: Int?,
    val content: String?,
    val coverImgUrl: String?,
    val createdAt: String?,
    var currentSubscribed: Int? = 0,
    val deletedAt: String?,
    val imageNum: Int?,
    val lastBlogList: List<LastBlog>?,
    val lastUpdatedTime: String?,
    val status: Int?,
    var subscribedTime: String?,
    val todayImgNum: Int?,
    val topicId: String?,
    val translated: String?,
    val updatedAt: String?,
    var subscribedDays: String?,
    var watchMen: ArrayList<WatchMen>?
)
