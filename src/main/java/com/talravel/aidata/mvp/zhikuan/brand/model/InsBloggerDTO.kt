package com.talravel.aidata.mvp.zhikuan.brand.model

/**
 * An INS account of a brand.
 */
data class InsBloggerDTO(
    var bloggerId: String? = null,
    var nickName: String? = null,
    var avatarUrl: String? = null
)
