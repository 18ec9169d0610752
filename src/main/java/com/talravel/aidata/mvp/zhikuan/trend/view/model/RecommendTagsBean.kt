package com.talravel.aidata.mvp.zhikuan.trend.view.model

/**
 * A recommended tag: a category (typeName, under rootCate) or a brand (typeName).
 */
data class RecommendTagsBean(
    var typeName: String? = null,
    var rootCate: String? = null
)
