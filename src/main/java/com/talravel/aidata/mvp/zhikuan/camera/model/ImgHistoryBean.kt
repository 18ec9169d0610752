package com.talravel.aidata.mvp.zhikuan.camera.model

/**
 * One picture the user searched by, with when it was searched.
 */
data class ImgHistoryBean(
    var id: String? = null,
    var mainUrl: String? = null,
    var createdAt: String? = null
)
