/*
 * One node of a hierarchy with level, parentId and nested Child list, all nullable.
 */
package com.talravel.aidata.mvp.aidata.home.model

data class Position(
        val appCode: String?,
        val childList: List<Child>?,
        val id: Int?,
        val level: Int?,
        val name: String?,
        val parentId: Int?
)
