package com.talravel.aidata.mvp.zhikuan.inspiration.model

/**
 * What a pasted link points to: type 3 a post (blogIds/unionIds, comma separated, and platformId),
 * 4 a Taobao shop, 5 a Douyin shop (shopId), others an item (itemId).
 */
data class CheckUrlBean(
    val type: Int? = null,
    val blogIds: String? = null,
    val unionIds: String? = null,
    val platformId: String? = null,
    val shopId: String? = null,
    val itemId: String? = null
)
