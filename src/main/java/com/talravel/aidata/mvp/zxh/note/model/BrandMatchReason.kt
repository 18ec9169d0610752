package com.talravel.aidata.mvp.zxh.note.model

/**
 * Holds a brand id, a name and untyped match reasons, all nullable.
 */
data class BrandMatchReason(
    val brandId: String?,
    val matchReasons: List<Any>?,
    val name: String?
)
