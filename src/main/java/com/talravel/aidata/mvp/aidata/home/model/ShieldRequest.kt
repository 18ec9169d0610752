package com.talravel.aidata.mvp.aidata.home.model

/**
 * 屏蔽 / 取消屏蔽商品的请求体。
 */
data class ShieldRequest(
    var itemIds: List<String>? = null
)
