/*
 * A streamer's binding to a user; all fields default to null and only status is mutable.
 */
package com.talravel.aidata.mvp.tiktok.mine.model

data class StreamerUserBean(
    val avatar: String? = null,
    val bindTime: String? = null,
    val bindUserId: String? = null,
    val bindUsername: String? = null,
    var status: String? = null,
    val streamerId: String? = null,
    val username: String? = null,
)
