/*
 * Holds one style entry; every field is a nullable String, weight and status included.
 */
package com.talravel.aidata.mvp.aidata.home.model

data class HomeMainStyleBean(
    val color: String?,
    val content: String?,
    val gender: String?,
    val genderStatus: String?,
    val id: String?,
    val imageUrl: String?,
    val status: String?,
    val styleTerm: String?,
    val weight: String?
)
