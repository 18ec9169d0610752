/*
 * Groups three nullable strings and a nullable Int type code, all optional.
 */
package com.talravel.aidata.mvp.aidata.record.model

data class IncludeParseResultBean(
    val bloggerId: String?,
    val nickName: String?,
    val taoBaoItemId: String?,
    val urlType: Int?
)
