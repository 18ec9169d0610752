/*
 * Carries a recorded host's identifiers, name, avatar and status, every field nullable.
 */
package com.talravel.aidata.mvp.tiktok.record.model

data class RecordHostBean(
    val avatar: String?,
    val secUid: String?,
    val shortId: String?,
    val status: Int?,
    val streamerId: String?,
    val username: String?
)
