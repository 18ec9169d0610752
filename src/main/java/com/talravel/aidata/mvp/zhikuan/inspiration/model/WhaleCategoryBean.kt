package com.talravel.aidata.mvp.zhikuan.inspiration.model

/**
 * A goods category for collected items: level 1 categories are roots, the others name their root
 * by parentId.
 */
data class WhaleCategoryBean(
    var id: String? = null,
    var categoryName: String? = null,
    var categoryLevel: Int? = null,
    var parentId: String? = null
)
