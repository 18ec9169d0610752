package com.talravel.aidata.mvp.zxh.note.model

/**
 * Holds a field named brandId, a name and untyped match reasons, all nullable.
 */
data class CateMatchReason(
    val brandId: String?,
    val matchReasons: List<Any>?,
    val name: String?
)
