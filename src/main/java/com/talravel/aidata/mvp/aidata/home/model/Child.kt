/*
 * Holds one category node whose properties are all nullable, so each reader must handle missing
 * values.
 */
package com.talravel.aidata.mvp.aidata.home.model

data class Child(
    val appCode: String?,
    val childList: List<ChildX>?,
    val id: Int?,
    val level: Int?,
    val name: String?,
    val parentId: Int?
)
