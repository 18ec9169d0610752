package com.talravel.aidata.mvp.aidata.goods.model

/**
 * Both flags are non-nullable, unlike the other beans in this package.
 */
data class AddHistoryBean(
    /**
     * result : true
     * success : true
     */
    val result: Boolean,
    val success: Boolean
)
