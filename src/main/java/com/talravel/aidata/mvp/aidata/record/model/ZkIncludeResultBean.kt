/*
 * Immutable value holder for an inclusion application's status, times, failure reason and blogger;
 * every property is nullable, so callers must handle null.
 */
package com.talravel.aidata.mvp.aidata.record.model

data class ZkIncludeResultBean(
    val applyFailReason: String?,
    val applyStatus: Int?,
    val applyTime: String?,
    val bloggerDTO: BloggerDTO?,
    val includedFlag: Boolean?,
    val includedTime: String?
) {
    /**
     * Nested data class, so its equals and hashCode compare all six properties.
     */
    data class BloggerDTO(
        val blackStatus: Int?,
        val bloggerId: String?,
        val fullName: String?,
        val headImg: String?,
        val nickName: String?,
        val redId: String?
    )
}
