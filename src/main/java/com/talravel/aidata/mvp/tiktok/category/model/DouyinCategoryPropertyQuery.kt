/*
 * Carries the category ids that identify one category for a property query.
 */
package com.talravel.aidata.mvp.tiktok.category.model

data class DouyinCategoryPropertyQuery(
    val rootCategoryId: String,
    val categoryId: String,
    val newRootCategoryId: String? = null
)
