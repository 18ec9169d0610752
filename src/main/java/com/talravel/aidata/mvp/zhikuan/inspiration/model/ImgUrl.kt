package com.talravel.aidata.mvp.zhikuan.inspiration.model

/**
 * A picture to upload: mainUrl is the local file path until the upload replaces it with the public
 * URL.
 */
data class ImgUrl(
    var height: Int? = null,
    var mainUrl: String? = null,
    var width: Int? = null
)
