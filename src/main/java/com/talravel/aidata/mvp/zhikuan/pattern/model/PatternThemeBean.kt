/*
 * Holds one pattern theme record with the items it contains; every field is nullable, so each read
 * must handle an absent value.
 */
package com.talravel.aidata.mvp.zhikuan.pattern.model

//纹路专题
data class PatternThemeBean(
    val contains: List<ContainBean>?,
    val createdAt: String?,
    val creator: String?,
    val creatorId: Int?,
    val id: Int?,
    val status: Int?,
    val title: String?,
    val topStatus: Int?,
    val weight: Int?
) {
    /**
     * All fields default to null, so an item can be built from any subset of values.
     */
    data class ContainBean(
        val displayUrl: String? = null,
        val imageGroupEntityId: String? = null,
        val imageGroupIndex: Int? = null,
        val sourceType: List<String>? = null,
        val unionId: String? = null,
        val uploadType: Int? = null,
        val uploadUrl: String? = null,
        val weight: Int? = null
    )
}
