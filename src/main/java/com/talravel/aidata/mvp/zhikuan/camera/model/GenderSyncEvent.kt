package com.talravel.aidata.mvp.zhikuan.camera.model

/**
 * Posted when one platform tab of the picture search changes its gender filter, so the other tabs
 * follow; fromPlatformId is the sender's platform.
 */
data class GenderSyncEvent(
    val fromPlatformId: Int? = null,
    val newGender: String? = null
)
