/*
 * Holds one picture's height, width, url, platform and id, all nullable and null by default.
 */
package com.talravel.aidata.mvp.zhikuan.home.model

data class PictureSizeBean(
    var height: Int? = null,
    var width: Int? = null,
    var url: String? = null,
    var platform: Int? = null,
    var id: String? = null
)
