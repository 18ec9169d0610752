package com.talravel.aidata.mvp.zhikuan.inspiration.model

/**
 * A team member who can be chosen as the guest of an inspiration.
 */
data class InspirationGuestBean(
    var userId: String? = null,
    var name: String? = null
)
