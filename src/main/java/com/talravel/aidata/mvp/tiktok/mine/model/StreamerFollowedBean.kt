/*
 * One streamer's follow record; all fields default to null, and only isFollow is mutable.
 */
package com.talravel.aidata.mvp.tiktok.mine.model

data class StreamerFollowedBean(
    val avatar: String? = null,
    val isActivated: Boolean? = null,
    var isFollow: Boolean? = null,
    val isRecorded: Boolean? = null,
    val streamerId: String? = null,
    val username: String? = null,
)
