/*
 * All six fields are nullable, so readers must null-check each one, including the Int ids.
 */
package com.talravel.aidata.mvp.aidata.home.model

data class AccessPathBean(
    val content: String?,
    val createdAt: String?,
    val id: Int?,
    val path: String?,
    val teamId: Int?,
    val userId: Int?
)
