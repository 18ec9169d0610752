/*
 * Records a user's visit to a brand, holding brand name, category IDs, user ID and visit time, all
 * nullable.
 */
package com.talravel.aidata.mvp.aidata.brand.model

data class RecentBrandModel(
    val brandName: String?,
    val categoryId: String?,
    val rootCategoryId: String?,
    val userId: Int?,
    val visitTime: String?,
)
