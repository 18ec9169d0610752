/*
 * Holds a category's id, name, rank index and root category, plus a nullable list of CategoryX
 * children.
 */
package com.talravel.aidata.mvp.tiktok.host.model

data class Category(
    val categoryId: String?,
    val categoryList: List<CategoryX>?,
    val categoryName: String?,
    val rankIndex: String?,
    val rootCategoryId: String?,
    val rootCategoryName: String?
)
