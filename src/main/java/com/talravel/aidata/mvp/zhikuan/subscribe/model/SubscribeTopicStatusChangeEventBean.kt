/*
 * Event payload for a topic's subscription status change, with optional fromPage.
 */
package com.talravel.aidata.mvp.zhikuan.subscribe.model

class SubscribeTopicStatusChangeEventBean(
    val topicId: String?,
    val isSubscribed: Boolean,
    val sourceType: Int,
    var fromPage: String? = null,
)
