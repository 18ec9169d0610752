/*
 * Holds one category entry; every field, including its Category list, may be null.
 */
package com.talravel.aidata.mvp.tiktok.host.model

data class HotsaleCategory(
    val categoryId: String?,
    val categoryList: List<Category>?,
    val categoryName: String?,
    val rankIndex: String?,
    val rootCategoryId: String?,
    val rootCategoryName: String?
)
