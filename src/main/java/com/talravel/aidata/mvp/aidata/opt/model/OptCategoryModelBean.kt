/*
 * Describes a category model with immutable nullable fields that default to null, plus a mutable
 * type that defaults to 0. rootCategoryId is typed Any?, so it accepts any value.
 */
package com.talravel.aidata.mvp.aidata.opt.model

data class OptCategoryModelBean(
    val frontCoverImg: String? = null,
    val id: String? = null,
    val isOfficial: String? = null,
    val rootCategoryId: Any? = null,
    val status: String? = null,
    val teamId: String? = null,
    val templateContent: String? = null,
    val templateName: String? = null,
    val updatedAt: String? = null,
    val userId: String? = null,
    var type:Int? = 0
)
