package com.talravel.aidata.mvp.zhikuan.inspiration.model

/**
 * A child inspiration: childId is its own id, pInspirationId the id of its parent.
 */
data class SubInspirationBean(
    var childId: String? = null,
    var pInspirationId: String? = null,
    var name: String? = null
)
