package com.talravel.aidata.mvp.zhikuan.picture.model

/**
 * What a link in the big-picture page leads to; type is the key the link lookup uses.
 */
enum class BigPictureLinkType(val type: String) {
    BLOGGER("blogger"),
    BRAND("brand"),
    GOODS("goods")
}
