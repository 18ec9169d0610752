package com.talravel.aidata.mvp.zhikuan.inspiration.model

/**
 * A team member who already collected (purchased) the same item, and when.
 */
data class InspirationCollectUserBean(
    var userId: String? = null,
    var name: String? = null,
    var purchaseTime: String? = null
)
